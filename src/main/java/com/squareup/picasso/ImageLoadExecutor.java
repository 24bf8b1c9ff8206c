package com.squareup.picasso;

/** The thread pool the image loads run on (Picasso's executor, sized by network type). */
public class ImageLoadExecutor extends PicassoExecutorService {
    public ImageLoadExecutor() {
        super();
    }
}
