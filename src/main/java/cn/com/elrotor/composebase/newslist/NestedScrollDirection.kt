package cn.com.elrotor.composebase.newslist

import androidx.compose.runtime.mutableStateOf

/** Whether the headers above the lists show (true) or make way for the list (false). */
val nestedScrollDirection = mutableStateOf(true)
