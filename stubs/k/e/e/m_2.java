package k.e.e;

/** Stand-in for the ad SDK's app state: k_3 tells whether the app is in the foreground. */
public final class m_2 {
    public Boolean k_3;
}
