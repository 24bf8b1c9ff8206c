/*
 * Builds one Picasso instance in init over an OkHttp-backed downloader, and loads URLs or resource
 * ids into ImageViews or bitmap targets through it. URL loads that go through createRequest are
 * logged to analytics, transformed and given placeholderResId as both placeholder and error. The
 * blur setting replaces the real image with a blur resource in showImage, loadImageWithSize and
 * loadIntoTargetFromUrl. Requests are tagged with the held context, so cancelRequests reaches all
 * of them with one message. getInstance hands out one shared loader.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import app.helper.AccessibilityUtils
import app.analytics.ResourceType
import app.network.OkHttpClientFactory
import app.res.ColorRes
import app.res.CommonResIds
import app.shopconfig.AppConfig
import com.torlanix.base.agatha.AnalyticsLogger
import com.squareup.picasso.ImageRequestBuilder
import com.squareup.picasso.ImageStats
import com.squareup.picasso.LoadCallback
import com.squareup.picasso.BitmapTarget
import com.squareup.picasso.BitmapTargetAction
import com.squareup.picasso.ImageDispatcher
import com.squareup.picasso.CacheKeys
import com.squareup.picasso.ImageMemoryCache
import com.squareup.picasso.MemoryCachePolicy
import com.squareup.picasso.OkHttpImageDownloader
import com.squareup.picasso.AppPicasso
import com.squareup.picasso.ImageLoadExecutor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ImageLoader(context: Context, placeholderResId: Int) {
    private val context: Context = context
    private val placeholderResId: Int = placeholderResId
    private val picasso: AppPicasso
    private val requestTracker: CircleTransformation
    /**
     * The same cache object is passed to the stats, the dispatcher and the Picasso instance.
     */
    private val builder: ImageMemoryCache

    init {
        requestTracker = CircleTransformation()
        builder = ImageMemoryCache(context)

        // log full HTTP bodies only when enabled
        var networkInterceptors = ArrayList<Interceptor>()
        // The interceptor list stays empty unless the config turns logging on.
        if(AppConfig.isHttpLoggingEnabled()) {
            val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            networkInterceptors.add(loggingInterceptor)
        }

        // create downloader with OkhttpClient
        val okHttpClient: OkHttpClient = OkHttpClientFactory.create(AppConfig, networkInterceptors, ArrayList<Interceptor>())
        // The logging list goes in as the second argument and a fresh empty list as the third.
        val downloader = OkHttpImageDownloader(okHttpClient)
        val appContext: Context = context.applicationContext
        // Every bitmap is decoded with ARGB_8888, four bytes per pixel.
        val picassoConfig: Bitmap.Config =  Bitmap.Config.ARGB_8888
        val statsSnapshotListener: ImageLoadExecutor = ImageLoadExecutor()
        val stats = ImageStats(builder)
        // The dispatcher gets Picasso's main-thread handler as well as the downloader, cache and
        // stats built above.
        val downloadServiceRequestHandler: ImageDispatcher = ImageDispatcher(appContext, statsSnapshotListener, AppPicasso.mainThreadHandler, downloader, builder, stats)
        picasso = AppPicasso(appContext, downloadServiceRequestHandler, builder, AppPicasso.RequestRewriter.UNCHANGED, stats, picassoConfig)
    }

    /**
     * Every call logs the URL to analytics before the request is built. Callers here pass
     * placeholderResId as imageWidth, and that value goes to both placeholder and error.
     */
    fun createRequest(imageWidth: Int, imagePath: String, isBlur: Boolean): ImageRequestBuilder {
        val event = AgathaEventBuilder.getInstance()
        event.put("image_url", imagePath)
        val agathaLogger = AnalyticsLogger.Provider.get(context)
        agathaLogger.log(imagePath, ResourceType.Image.value, null, null, null, null)
        // isBlur only reaches ImageTransformation; the rest of the request is the same for blurred
        // and plain images.
        val requestCreator = picasso.requestUrl(imagePath)
        requestCreator.transform(ImageTransformation(context, isBlur))
        requestCreator.tag(context)
        requestCreator.placeholder(imageWidth)
        requestCreator.error(imageWidth)
        return requestCreator
    }

    fun showImage(imageView: ImageView, url: String?) {
        // The background is cleared first, so a view reused after a blurred image does not keep
        // the blur background color.
        imageView.setBackground(null)
        // In blur mode no Picasso request is made; the view gets the color, FIT_CENTER and the
        // blur resource directly.
        if (AccessibilityUtils.instance.shouldBlurImages()) {
            imageView.setBackgroundColor(context.getResources().getColor(ColorRes.blur_background))
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            imageView.setImageResource(CommonResIds.blur)
        } else {
            loadImageWithFlag(url, imageView, false)
        }
    }

    fun loadImageWithSize(
        url: String?,
        imageView: ImageView,
        placeholderId: Int,
        errorId: Int
    ) {
        imageView.setBackground(null)
        if (AccessibilityUtils.instance.shouldBlurImages()) {
            imageView.setBackgroundColor(context.getResources().getColor(ColorRes.blur_background))
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            imageView.setImageResource(CommonResIds.blur)
        } else if (url == null || "" == url) {
            val requestCreator = picasso.requestResource(errorId)
            requestCreator.tag(context)
            requestCreator.into(imageView, null)
        } else {
            // This path does not go through createRequest, so it applies no ImageTransformation
            // and uses the caller's placeholder and error ids.
            val agathaLogger = AnalyticsLogger.Provider.get(context)
            agathaLogger.log(url, ResourceType.Image.value, null, null, null, null)
            val requestCreator = picasso.requestUrl(url)
            requestCreator.tag(context)
            requestCreator.placeholder(placeholderId)
            requestCreator.error(errorId)
            requestCreator.into(imageView, null)
        }
    }

    fun loadIntoTargetFromUrl(url: String?, target: BitmapTarget?) {
        if (AccessibilityUtils.instance.shouldBlurImages()) {
            val blur = CommonResIds.blur
            val resources = context.getResources()
            val builder = StringBuilder()
            builder.append("android.resource://")
            builder.append(resources.getResourcePackageName(blur))
            builder.append('/')
            builder.append(resources.getResourceTypeName(blur))
            builder.append('/')
            builder.append(resources.getResourceEntryName(blur))
            loadIntoTarget(builder.toString(), target)
            return
        }
        loadIntoTarget(url, target)
    }

    /**
     * Unlike showImage, there is no blur check, so the network image is always requested for a
     * non-empty URL.
     */
    fun displayImage(imageView: ImageView, url: String?) {
        if (url == null || "" == url) {
            val requestCreator = picasso.requestResource(placeholderResId)
            requestCreator.tag(context)
            requestCreator.into(imageView, null)
        } else {
            createRequest(placeholderResId, url, false).into(imageView, null)
        }
    }

    /**
     * Here the placeholder is switched off, fallbackResId serves as the error image and no
     * analytics entry is written.
     */
    fun loadImageWithPlaceholder(
        url: String?,
        imageView: ImageView,
        fallbackResId: Int,
        callback : LoadCallback?,
    ) {
        if (url == null || "" == url) {
            val draw = picasso.requestResource(fallbackResId)

            draw.tag(context)
            // The callback is not passed on this path, so it is not called for an empty URL.
            draw.into(imageView, null)
        } else {
            val requestCreator: ImageRequestBuilder = picasso.requestUrl(url)
            requestCreator.tag(context)
            // A nonzero placeholderResId throws before showPlaceholder is cleared and error is applied.
            if (requestCreator.placeholderResId != 0) {
                throw IllegalStateException("Placeholder resource already set.")
            } else {
                requestCreator.showPlaceholder = false
                requestCreator.error(fallbackResId)
                // The callback gets the outcome of the URL load only.
                requestCreator.into(imageView, callback)
            }
        }
    }

    fun loadIntoTarget(url: String?, target: BitmapTarget?) {
        // A null or empty url calls target.onLoadFailed() and returns. A null target then throws
        // NullPointerException.
        if (url == null || "" == url) {
            if (placeholderResId != 0) context.getResources().getDrawable(placeholderResId)
            target!!.onLoadFailed()
            return
        }
        val imageReq = createRequest(placeholderResId, url, false)

        // The time is taken before the checks and is passed to createRequest(nanoTime).
        val nanoTime = System.nanoTime()
        // The thread check comes after createRequest, so a call from another thread is already
        // logged to analytics before it throws.
        if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
            throw IllegalStateException("Method call should happen from the main thread.")
        }
        if (target == null) {
            throw IllegalArgumentException("Target must not be null.")
        }
        if (imageReq.fit) {
            throw IllegalStateException("Fit cannot be used with a Target.")
        }
        // In this branch the target gets onPrepare() and no action is queued.
        if (!imageReq.data.hasImage()) {
            imageReq.picasso!!.cancelTarget(target)
            if (imageReq.showPlaceholder) {
                imageReq.getPlaceholderDrawable()
            }
            target.onPrepare()
            return
        }
        // The key is built in a shared StringBuilder that only this main-thread path touches; it
        // is reset to length 0 afterwards so the next key starts empty.
        val request = imageReq.createRequest(nanoTime)
        val keyBuilder = CacheKeys.mainThreadKeyBuilder
        val key = CacheKeys.createKey(request, keyBuilder)
        keyBuilder.setLength(0)
        // A memory hit hands the bitmap to target.onLoaded and returns without calling target.onPrepare() or
        // queueing an action.
        if (MemoryCachePolicy.shouldReadFromMemoryCache(0)) {
            val bitmap = imageReq.picasso!!.getCachedBitmap(key)
            if (bitmap != null) {
                // Any earlier action for this target is cancelled before the cached bitmap is
                // delivered, so it cannot overwrite it later.
                imageReq.picasso!!.cancelTarget(target)
                val loadedFrom = AppPicasso.BitmapSource.MEMORY
                target.onLoaded(bitmap)
                return
            }
        }
        if (imageReq.showPlaceholder) {
            imageReq.getPlaceholderDrawable()
        }
        // On a miss, target.onPrepare() runs before the action is queued.
        target.onPrepare()

        // The action carries the key, the error id and the context tag, so cancelRequests can also
        // reach target loads.
        val action = BitmapTargetAction(imageReq.picasso!!, target, request, imageReq.errorResId, key, imageReq.tag)

        // After enqueue, the result reaches the target later through the action, not through this
        // call.
        imageReq.picasso!!.enqueue(action)
    }

    /** [url] into [imageView] (the cart's buy-extra card's form). */
    fun load(imageView: ImageView, url: String?) = loadImageWithFlag(url, imageView, false)

    fun loadImageWithFlag(url: String?, imageView: ImageView, isBlur: Boolean) {
        // TextUtils.isEmpty is true for null, so url!! is reached only with a non-empty string.
        if (!TextUtils.isEmpty(url)) {
            val imageReq = createRequest(placeholderResId, url!!, isBlur)
            // loadIntoTarget rejects requests with fit set, so requests from this method must not be
            // given a target.
            imageReq.fit = true
            // With fit and centerInside set, the image is scaled to fit inside the view's bounds.
            imageReq.data.centerInside = true
            imageReq.into(imageView, null)
        } else {
            val imageReq = picasso.requestResource(placeholderResId)
            // Unlike displayImage, the empty-URL fallback still goes through ImageTransformation
            // with the same isBlur flag.
            imageReq.transform(ImageTransformation(context, isBlur))
            imageReq.tag(context)
            imageReq.into(imageView, null)
        }
    }

    fun cancelRequests() {
        if (context == null) {
            throw IllegalArgumentException("tag == null")
        } else {
            // Every request built here passes this same context to tag, and the same context goes
            // with this message.
            picasso.imageDispatcher.dispatcherHandler.sendMessage(picasso.imageDispatcher.dispatcherHandler.obtainMessage(12, context))
        }
    }

    companion object {
        @Volatile
        private var instance: ImageLoader? = null
        /**
         * The first call fixes the (application) context and sets placeholderResId to 0, so the
         * loader never holds a screen. Later calls ignore their argument. A null context on the
         * first call throws.
         */
        @JvmStatic
        fun getInstance(context: Context?): ImageLoader {
            if (instance == null) {
                synchronized(ImageLoader::class.java) { if (instance == null) {
                    instance = ImageLoader(context!!.applicationContext, 0)
                } }
            }

            return instance!!
        }
    }
}
