package app.pagerindicator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.torlanix.jalrirel.JalriRelViewModel
import com.torlanix.jalrirel.StaffBoardDetailInfo
import jalrirel.noRippleClickable

/**
 * A staff-board work's detail: [title], staff member, the work's text (three lines,
 * or whole when the detail mode [state] is on; a tap on the text switches it) and, when the work
 * has a video, a play line that starts it in [player].
 */
@Composable
fun DetailContent(detailInfo: StaffBoardDetailInfo, state: State<Boolean?>, player: ExoPlayer?, title: String) {
    val owner = LocalViewModelStoreOwner.current
    val viewModel = remember(owner) { owner?.let { ViewModelProvider(it)[JalriRelViewModel::class.java] } }
    var playing by remember { mutableStateOf(false) }
    Column(Modifier.padding(16.dp)) {
        BasicText(title)
        BasicText(detailInfo.staffName.orEmpty())
        BasicText(
            detailInfo.content.orEmpty(),
            modifier = Modifier.noRippleClickable(viewModel != null) { viewModel?.toggleDetailMode() },
            maxLines = if (state.value == true) Int.MAX_VALUE else 3,
        )
        val videoUrl = detailInfo.videoUrl
        if (!videoUrl.isNullOrEmpty() && player != null) {
            BasicText(
                if (playing) "▶ ${videoUrl.substringAfterLast('/')}" else "▷ ${videoUrl.substringAfterLast('/')}",
                modifier = Modifier.noRippleClickable(!playing) {
                    player.setMediaItem(MediaItem.fromUri(videoUrl))
                    player.prepare()
                    player.play()
                    playing = player.playWhenReady
                },
            )
        }
    }
}
