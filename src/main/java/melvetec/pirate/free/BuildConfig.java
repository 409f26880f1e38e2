package melvetec.pirate.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
