/*
 * Shows a modal dialog after a correct answer, with a heading, an image loaded through
 * AnimeAsyncImage, the answer text and two buttons. The composable keeps no state of its own.
 * Whether it shows depends only on openAlertDialog, so the caller must flip that flag to close it.
 * Both buttons just hand control back through the onDismissRequest and onNext callbacks.
 */
package com.example.module_zqc_anime_commentary.ui_utils

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * With the default empty onDismissRequest, an outside tap, the back key and the first button all
 * do nothing, so the dialog stays up until the caller passes false.
 */
@Composable
fun AnswerDialog(
    openAlertDialog: Boolean,
    context: Context,
    dialogText: String,
    imageUrl: String,
    onDismissRequest: () -> Unit = {},
    onNext: () -> Unit
) {
    // Returning early emits nothing, so the Dialog leaves composition and vanishes as soon as the
    // caller passes false.
    if (!openAlertDialog) return

    // Dialog calls onDismissRequest on a back press or an outside tap but never hides itself.
    Dialog(onDismissRequest = onDismissRequest) {
        // Padding comes after height, so it eats into the fixed 350dp, leaving 318dp for the
        // column.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier.wrapContentSize(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "恭喜你答对啦",
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // The 10dp padding inside the 130dp height leaves a 110dp tall image area, and the
                // clip after it rounds only that inner area.
                AnimeAsyncImage(
                    context = context,
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(130.dp)
                        .padding(10.dp)
                        .clip(shape = RoundedCornerShape(4.dp))
                )
                // The caller's dialogText is shown directly after the fixed label.
                Text(
                    text = "正确答案: $dialogText",
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This button fires the same callback as an outside tap, so both paths close
                    // the dialog the same way.
                    FilledTonalButton(
                        onClick = { onDismissRequest() },
                        modifier = Modifier.height(40.dp),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            containerColor = Color(0xffffb800),
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = "自己想办法")
                    }
                    // onNext does not call onDismissRequest, so the caller must advance the
                    // question and also clear openAlertDialog.
                    FilledTonalButton(
                        onClick = onNext,
                        modifier = Modifier.height(40.dp),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            containerColor = Color(0xffffb800),
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = "下一题")
                    }
                }
            }
        }
    }
}
