/*
 * Holds the App list that Gson parses from the apps request; @Keep keeps the class through
 * shrinking, and the constructor rejects null.
 */
package button.casa.bella.ciao.papel.sound;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AppJSONResponse {
    private final List<App> ey;

    public AppJSONResponse(List<App> ey) {
        Intrinsics.checkNotNullParameter(ey, "ey");
        this.ey = ey;
    }

    public final List<App> getEy() {
        return ey;
    }
}
