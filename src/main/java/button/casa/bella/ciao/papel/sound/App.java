package button.casa.bella.ciao.papel.sound;

import androidx.annotation.Keep;

/**
 * One app of the apps list. Gson fills the fields by their names.
 */
@Keep
public final class App {
    public String name;
    public String link;
}
