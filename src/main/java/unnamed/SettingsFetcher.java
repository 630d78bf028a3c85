package unnamed;

/** Fetches crash settings from url, a setting that runs point at their own server. */
public final class SettingsFetcher {
    public final ExecutorHolder runtime;
    public final String url;

    public SettingsFetcher(ExecutorHolder runtime, String url) {
        this.runtime = runtime;
        this.url = url;
    }
}
