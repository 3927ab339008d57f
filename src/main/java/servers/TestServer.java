package servers;

/** A server the speed test can download from. */
public class TestServer {
    public final String name;
    public final String url;
    /** Milliseconds to the server's first answer, or -1 when it did not answer. */
    public long latency = -1;

    public TestServer(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
