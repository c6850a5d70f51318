package unnamed;

/**
 * How a request uses the last good answer kept for it.
 */
public enum CacheMode {
    /**
     * Ask the network first and keep a good answer; when the request fails, answer the one kept.
     */
    REQUEST_FAILED_READ_CACHE
}
