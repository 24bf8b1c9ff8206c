/*
 * Draws each member card as a dark rounded panel in a vertical stack, showing the card name, an
 * optional level and then the card code.
 */
package ui.membercard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torlanix.data.model.cms.model.data.CmsMemberCardInfo

/**
 * The member's cards one below the other: each card's name, the member's level on it and the card
 * code.
 */
@Composable
fun MemberCardContent(cards: List<CmsMemberCardInfo>) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp)) {
        for (card in cards) {
            // Modifier order matters here. The 5dp padding before the background is a gap outside
            // the panel, so two neighbouring cards sit 10dp apart, while the 16dp padding after it
            // insets the text inside the panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
                    .background(Color(0xFF37474F), RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Text(text = card.cardName, color = Color.White, fontSize = 18.sp)
                // A card with a null levelName gets no level line, so its code follows the name
                // directly.
                card.levelName?.let { Text(text = it, color = Color(0xFFCFD8DC), fontSize = 14.sp) }
                Text(text = card.cardCode, color = Color.White, fontSize = 16.sp)
            }
        }
    }
}
