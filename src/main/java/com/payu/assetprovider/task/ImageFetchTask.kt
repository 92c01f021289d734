/*
 * Downloads an image off the main thread and wraps it in an ImageDetails. A URL whose path ends in
 * the lowercase SVG type name is parsed and rendered to a PictureDrawable, and any other URL is
 * decoded as a Bitmap. An empty or invalid first argument, or an exception while connecting or
 * decoding, yields ImageDetails with both fields null, so callers check for null rather than
 * catch.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.webkit.URLUtil
import com.google.android.exoplayer2.extractor.ts.SvgLoader
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class ImageFetchTask : AsyncTask<Any, Any, Any>() {

    public override
    fun doInBackground(vararg params: Any): Any {
        val urls = params as Array<String?>
        // Only the first parameter is read, and any further ones are ignored.
        return if (urls.isNotEmpty() && URLUtil.isValidUrl(urls[0].toString())) {
            val url = URL(urls[0])
            var connection: HttpURLConnection? = null
            return try {
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // The test is on the URL path, so a query string does not affect it; for example,
                // /a/logo.svg?v=2 still counts as SVG.
                if (url.path.endsWith(ImageType.SVG.name.lowercase(Locale.ROOT))) {
                    val drawable = PictureDrawable(SvgLoader.parse(connection.inputStream).renderToPicture())
                    ImageDetails(drawableType = DrawableType.PictureDrawable, image = drawable)
                } else {
                    ImageDetails(drawableType = DrawableType.Bitmap, image = BitmapFactory.decodeStream(connection.inputStream))
                }
            } catch (ex: Exception) {
                // The log tag and message are built but not logged.
                ImageFetchTask::class.simpleName
                "Exception while Fetching Image : ${ex.message}"
                ImageDetails(drawableType = null, image = null)
            } finally {
                // The connection is released on both the success and the failure path, after the
                // stream has been read.
                connection?.disconnect()
            }
        } else {
            ImageFetchTask::class.simpleName
            ImageDetails(drawableType = null, image = null)
        }
    }
}
