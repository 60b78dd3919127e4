package garridex.famousphotoframe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
