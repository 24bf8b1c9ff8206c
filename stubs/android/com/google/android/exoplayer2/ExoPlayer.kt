/*
 * Stand-in for ExoPlayer (com.google.android.exoplayer2:exoplayer-core / androidx.media3), which the
 * registry doesn't serve: a player that takes a media item and reports whether it was asked to play; no media
 * is decoded or shown.
 */
package com.google.android.exoplayer2

import android.content.Context

interface ExoPlayer {
    val playWhenReady: Boolean

    fun setMediaItem(mediaItem: MediaItem)

    fun prepare()

    fun play()

    fun release()

    class Builder(private val context: Context) {
        fun build(): ExoPlayer = object : ExoPlayer {
            private var item: MediaItem? = null
            override var playWhenReady = false
            override fun setMediaItem(mediaItem: MediaItem) {
                item = mediaItem
            }
            override fun prepare() = Unit
            override fun play() {
                playWhenReady = true
            }
            override fun release() {
                playWhenReady = false
            }
        }
    }
}

/** Stand-in for ExoPlayer's MediaItem: the address of a video. */
class MediaItem private constructor(val uri: String) {
    companion object {
        @JvmStatic
        fun fromUri(uri: String) = MediaItem(uri)
    }
}
