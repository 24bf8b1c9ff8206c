package com.squareup.picasso;

/** The thread pool the image loads run on (Picasso's executor, sized by network type). */
public class y_2 extends PicassoExecutorService {
    public y_2() {
        super();
    }
}
