/*
 * Launches MainActivity under Robolectric and prints what a user would see: every visible text,
 * each speed-dial label, and the title and message of a dialog still showing. Nothing is asserted.
 */
package button.casa.bella.ciao.papel.sound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;

/**
 * The start: Android creates MainActivity; here Robolectric does, and this prints what the screen
 * shows. Not part of the test run: the README gives its command.
 */
public class Launcher extends AppTest {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = start(null).get();
        // 80 rounds of 25 ms, about 2 seconds, let posted work and network answers arrive before
        // printing.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        print(activity.getWindow().getDecorView());
        for (SpeedDialActionItem item : ((SpeedDialView) activity.findViewById(R.id.speedDial)).getActionItems()) {
            System.out.println("menu: " + item.getLabel(activity));
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + text(dialog, R.id.title) + "\n" + text(dialog, R.id.message));
        }
    }

    /**
     * Walks the view tree depth first; only shown TextViews print, and other leaf views are
     * skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
