/*
 * Runs a guess-the-title game. Each question shows an image from the view model's commentary list,
 * a row of answer slots as long as the title, and a five-column grid of candidate characters built
 * from that title. Picking a card hands its index and character to the view model, which owns the
 * selected answers and indices. This page collects both flows and, once the picks reach the
 * title's length, either opens the answer dialog on an exact match or shows a retry toast. The
 * question index is local UI state, and moving between questions resets the view model's
 * selection.
 */
package com.example.module_zqc_anime_commentary.game.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_anime_commentary.R
import com.example.module_zqc_anime_commentary.game.vm.GameViewModel
import com.example.module_zqc_anime_commentary.ui_utils.AnimeAsyncImage
import com.example.module_zqc_anime_commentary.ui_utils.AnimeTopBar
import com.example.module_zqc_anime_commentary.ui_utils.AnswerDialog
import com.example.module_zqc_anime_commentary.ui_utils.noRippleClickable
import com.example.module_zqc_anime_commentary.utils.AnimeUtil
import com.example.module_zqc_anime_commentary.utils.ToastUtils
import com.torvato.lib_base.member.MemberUtils

/**
 * Wires the view model's flows into the screen and keeps only two pieces of its own state: the
 * question index and whether the answer dialog is open.
 */
@Composable
fun GamePage(
    vm: GameViewModel,
    onBackClick: () -> Unit
) {
    // Keyed on Unit, so the load runs once each time GamePage enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.getAnswerData()
    }
    val context = LocalContext.current

    val openDialog = remember {
        mutableStateOf(false)
    }


    // Held with plain remember, so it starts again at 0 whenever GamePage leaves and re-enters
    // composition.
    val currentIndex = remember { mutableIntStateOf(0) } // 当前正在显示的题目下标
    // 游戏数据
    val gameData = vm.commentary.collectAsStateWithLifecycle()

    // 选中的内容
    val selectedAnswers = vm.selectedAnswers.collectAsStateWithLifecycle()
    // 选中的卡片的索引
    val selectedIndices = vm.selectedIndices.collectAsStateWithLifecycle()
    // 获取当前题目的标题
    val currentCommentary = gameData.value.getOrNull(currentIndex.intValue)
    // getOrNull means that before the data arrives, the title is empty and its length is 0. With
    // that length, the match check below can never fire and the answer row has no slots.
    val currentTitle = currentCommentary?.title ?: ""
    // 使用函数，判断是否已经完成所有卡片的选择
    val selectionComplete = vm.isSelectionComplete(currentTitle.length)
    // 备选卡片列表，依据当前标题生成
    val charactersList by remember(currentTitle) {
        // Keyed on the title, so the candidate list is built again only when the question changes.
        // The card indices stored in selectedIndices keep pointing at the same cards across
        // recompositions. With five grid columns, a list of 15 would fill three rows.
        derivedStateOf {
            AnimeUtil.generateCharacterList(currentTitle, 15)
        }
    }

    // 检测【选择】内容是否与Title一致
    LaunchedEffect(selectedAnswers.value) {
        // Runs each time the selected list changes, and judges only once it is as long as the
        // title. Example: for a title ABCD, the fourth pick giving ABCD opens the dialog, while
        // ABDC shows the toast and leaves the picks in place. The non-empty guard stops an empty
        // title from matching an empty selection.
        if (selectedAnswers.value.isNotEmpty() && selectedAnswers.value.size == currentTitle.length) {
            if (selectedAnswers.value.joinToString("") == currentTitle) {
                openDialog.value = true
            } else {
                ToastUtils.showShortToast(context, "回答错误，再试一次")
            }
        }
    }

    // 上一题
    fun onPrevious() {
        // Stops at the first question, and clears the selection only when the index actually
        // moves.
        if (currentIndex.intValue > 0) {
            currentIndex.intValue = currentIndex.intValue - 1
            vm.resetSelectedData()
        }
    }

    // 下一题
    fun onNext() {
        // This stops at the last question and does not wrap around. The dialog is closed first, so
        // it cannot show the next question's title, and it closes at the last question too.
        openDialog.value = false
        // With an empty list, size - 1 is -1, so index 0 never advances. With three questions,
        // index 2 is the last one and stays put.
        if (currentIndex.intValue < gameData.value.size - 1) {
            currentIndex.intValue = currentIndex.intValue + 1
            vm.resetSelectedData()
        }
    }

    // 提示下一个字符（需会员权限校验）
    fun onShowNextChar() {
        // The hint is only added inside the callback given to the membership check. It gets the
        // same candidate list the grid shows, so any index the view model marks lines up with a
        // visible card.
        MemberUtils.checkFuncEnableV2(context as Activity, "game_main_activity") {
            vm.addCharAndMarkIndex(currentIndex.intValue, charactersList)
        }
    }

    // The Scaffold's container is transparent and its insets are zeroed, so whatever lies behind
    // the page shows through and the content starts right under the top bar.
    Scaffold(
        topBar = {
            AnimeTopBar(
                title = "游戏",
                titleColor = Color.White,
                iconTint = Color.White,
                backgroundColor = Color.Transparent,
                onBackClick = { onBackClick() }
            )
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // drawWithCache builds the brush once per size change. onDrawBehind paints it
                    // under the column's children, darkening toward the bottom.
                    val brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f))
                    )
                    onDrawBehind {
                        drawRect(brush)
                    }
                }
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 回答结果弹窗
            if (gameData.value.isNotEmpty()) {
                // The dialog stays composed whenever data exists and is shown only through
                // openDialog. Dismissing it only closes it, while its next action also advances
                // through onNext.
                AnswerDialog(
                    openAlertDialog = openDialog.value,
                    context = context,
                    dialogText = currentTitle,
                    imageUrl = gameData.value[currentIndex.intValue].img,
                    onDismissRequest = { openDialog.value = false },
                    onNext = { onNext() },
                )
            }

            // 显示动漫图片
            if (gameData.value.isNotEmpty()) {
                // Indexing directly is safe here because the list is non-empty and onNext and
                // onPrevious keep the index within 0..size-1.
                AnsweringImage(
                    context = context,
                    url = gameData.value[currentIndex.intValue].img
                )
            }
            // The answer row's tap on its last filled slot calls vm.resetSelectedData(), the same
            // call used when switching questions.
            Spacer(Modifier.height(20.dp))
            // 答案区域
            AnsweringArea(
                answers = selectedAnswers.value,
                expectedLength = currentTitle.length,
                onAnswerClick = { vm.resetSelectedData() }
            )
            Spacer(Modifier.height(30.dp))
            // 备选区域
            GameGrid(
                characters = charactersList,
                selectedIndices = selectedIndices.value,
                isSelectionComplete = selectionComplete,
                onCardClicked = { index, character ->
                    if (!selectionComplete) {
                        // This repeats the grid's own enabled check. The title length is passed so
                        // the view model knows how many picks make a full answer.
                        vm.onCardClicked(index, character, currentTitle.length)
                    }
                }
            )
            Spacer(Modifier.height(100.dp))
            // 底部按钮区域
            ButtonContent(
                onPrevious = { onPrevious() },
                onNext = { onNext() },
                onShowNextChar = { onShowNextChar() }
            )
        }
    }
}

/**
 * 顶部答案图片区域
 */
@Composable
private fun AnsweringImage(context: Context, url: String) {
    // A white rounded surface 210dp tall; the image's 10dp inner padding leaves a white frame
    // around it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(210.dp)
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.White,
    ) {
        AnimeAsyncImage(
            context = context,
            imageUrl = url,
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}

/**
 * 中部选中的区域
 */
@Composable
private fun AnsweringArea(
    answers: List<String>,
    expectedLength: Int,
    onAnswerClick: () -> Unit
) {
    // 不足预期长度的部分用空字符串补齐
    val paddedAnswers = answers + List((expectedLength - answers.size).coerceAtLeast(0)) { "" }
    // Empty strings fill the slots up to the expected length. Example: length 4 with picks A and B
    // gives A, B, "", "". coerceAtLeast(0) keeps List from getting a negative size if there are
    // more picks than slots.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        paddedAnswers.forEachIndexed { index, answer ->
            // 判断是否是最后一个有字符的格子
            val isLastAnswer = index == answers.size - 1 && answer.isNotEmpty()
            // Only the slot at answers.size - 1 holding a character is clickable; in the example
            // above, that is index 1. Empty padding slots and earlier picks ignore taps.
            Card(
                modifier = Modifier
                    .size(55.dp)
                    .clip(CardDefaults.shape)
                    .then(
                        if (isLastAnswer) {
                            // 只允许最后的有字符的格子被点击
                            Modifier.clickable { onAnswerClick.invoke() }
                        } else {
                            Modifier
                        }
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = answer,
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * 底部备选卡片区域
 */
@Composable
private fun GameGrid(
    characters: List<String>,
    selectedIndices: Set<Int>,  // 选中的卡片索引集合
    isSelectionComplete: Boolean, // 是否完成所有卡片的选择
    onCardClicked: (Int, String) -> Unit  // 点击卡片的回调函数
) {
    // Cards are square through aspectRatio(1f), so their size follows the width each of the five
    // fixed columns gets after the 20dp spacing.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The index is the card's position in characters, and selection is tracked by that index,
        // so two cards with the same character stay separate.
        itemsIndexed(characters) { index, character ->
            val isSelected = selectedIndices.contains(index)
            // A card stops taking clicks once it is selected or once the answer is full. A
            // selected card turns light gray and hides its character, so it reads as already used.
            Card(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clickable(enabled = !isSelected && !isSelectionComplete) {
                        onCardClicked(index, character)
                    },
                colors = CardDefaults.cardColors(
                    containerColor = if (isSelected) Color.LightGray else Color.White
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (isSelected) "" else character,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}


/**
 * Lays out the previous and next buttons with the hint image between them, all spread evenly
 * across the width and aligned to the bottom.
 */
@Composable
private fun ButtonContent(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onShowNextChar: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        FilledTonalButton(
            onClick = onPrevious,
            modifier = Modifier.height(40.dp),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = Color(0xFFFFB800),
                contentColor = Color.White
            )
        ) {
            Text(text = "上一题")
        }

        // The hint image uses noRippleClickable, so unlike the two buttons it shows no press
        // ripple.
        Image(
            painter = painterResource(id = R.mipmap.module_zqc_anime_img8),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .noRippleClickable { onShowNextChar() }
        )

        FilledTonalButton(
            onClick = onNext,
            modifier = Modifier.height(40.dp),
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = Color(0xFFFFB800),
                contentColor = Color.White
            )
        ) {
            Text(text = "下一题")
        }
    }
}


/**
 * Previews only the top bar, because GamePage itself needs a GameViewModel.
 */
@Preview
@Composable
fun GamePagePreview() {
    AnimeTopBar(
        title = "游戏",
        onBackClick = {},
    )
}
