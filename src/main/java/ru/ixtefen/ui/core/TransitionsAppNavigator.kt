/*
 * Cicerone navigator that adds slide and fade animations to every fragment transaction. When the
 * outgoing BaseFragment exposes both a shared element view and a transition name, it also morphs
 * that view into the next screen with a MaterialContainerTransform.
 */
package ru.ixtefen.ui.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.transition.MaterialContainerTransform

import ru.ixtefen.R

class TransitionsAppNavigator(activity: FragmentActivity, containerId: Int) :
    AppNavigator(activity, containerId) {

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
        // The order is enter, exit, pop enter, pop exit. New screens slide in, and on back the
        // returning screen fades in while the leaving one slides out.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )

        if (currentFragment is BaseFragment) {
            if (currentFragment.sharedElementView != null && currentFragment.sharedTransitionName != null) {
                nextFragment?.sharedElementEnterTransition = MaterialContainerTransform()
                fragmentTransaction.addSharedElement(
                    currentFragment.sharedElementView!!,
                    currentFragment.sharedTransitionName!!
                )
            }
        }
        // Allows the transaction to reorder its operations, which shared element transitions need
        // in order to run correctly.
        fragmentTransaction.setReorderingAllowed(true)
    }
}
