/*
 * Wraps Picasso's OkHttp3Downloader behind the Downloader interface, so image downloads go through
 * the OkHttpClient passed in. Both load and shutdown forward to it.
 */
package com.squareup.picasso;

import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads images with the given OkHttp client (Picasso's {@link OkHttp3Downloader}). */
public class OkHttpImageDownloader implements Downloader {
    private final OkHttp3Downloader downloader;

    public OkHttpImageDownloader(OkHttpClient client) {
        this.downloader = new OkHttp3Downloader(client);
    }

    @Override public Response load(Request request) throws IOException { return downloader.load(request); }
    @Override public void shutdown() { downloader.shutdown(); }
}
