package ru.ixtefen.ui.languages

import androidx.annotation.LayoutRes
import ru.ixtefen.ui.core.BaseFragment

/**
 * Base for screens that handle Back themselves: the host activity hands every back press to
 * BaseFragment.onBackPressed of the fragment on screen.
 */
abstract class BackButtonListenerFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
