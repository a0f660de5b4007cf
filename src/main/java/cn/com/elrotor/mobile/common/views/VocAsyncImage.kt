/*
 * Two image composables: one builds a Coil request from any model Coil accepts, with crossfade off
 * unless asked, and draws it asynchronously. The other draws a drawable resource synchronously.
 */
package cn.com.elrotor.mobile.common.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** An image from a URL, a file or a resource id, loaded by Coil. */
@Composable
fun VocAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    crossfade: Boolean = false
) {
    // Built from the composition's current context; with crossfade false the picture appears
    // without fading in.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(model).crossfade(crossfade).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}

/** A resource image, drawn at once. */
@Composable
fun VocImage(@DrawableRes resId: Int, modifier: Modifier = Modifier) {
    // No content description, so accessibility services pass the picture over.
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier)
}
