package button.casa.bella.ciao.papel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsTheMenuInOrder() throws Exception {
        MainActivity activity = start(null).get();
        List<String> labels = new ArrayList<>();
        for (SpeedDialActionItem item : ((SpeedDialView) activity.findViewById(R.id.speedDial)).getActionItems()) {
            labels.add(item.getLabel(activity));
        }
        assertEquals(List.of("SHARE THE APP", "SHARE THE SOUND", "DOWNLAOD SOUND", "OPEN LIBRARIES"), labels);
        waitFor(() -> dialog() != null);
        System.out.println(text(dialog(), R.id.title) + " / " + activity.mediaPlayer);
    }
}
