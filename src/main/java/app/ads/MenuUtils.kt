package app.ads

import android.content.Context

object MenuUtils {
    /**
     * A speed-dial entry: action is the feature that runs when the entry is chosen.
     */
    class MenuItem(@JvmField val title: String, @JvmField val iconRes: Int, @JvmField val idRes: Int,
                   @JvmField val needsReward: Boolean, @JvmField val action: Any)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)
}
