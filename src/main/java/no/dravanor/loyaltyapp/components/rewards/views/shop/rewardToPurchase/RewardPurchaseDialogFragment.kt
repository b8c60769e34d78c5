/*
 * Shows the reward purchase confirmation as a dialog whose layout is inflated in onCreateView and
 * whose close and confirm controls are wired in onViewCreated. Confirming tells the hosting
 * activity through OnConfirmListener.finishWithResult and then dismisses, while closing only
 * dismisses. On each resume the dialog window is widened to the full screen width and sized to its
 * content height.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import no.dravanor.loyaltyapp.components.rewards.DrawableIds
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts

class RewardPurchaseDialogFragment : DialogFragment() {
    private fun onCloseClick(v: View?) {
        dismiss()
    }

    /**
     * With a null listener the call is skipped, so confirming then only closes the dialog.
     */
    private fun onConfirmClick(listener: OnConfirmListener?, v: View?) {
        listener?.finishWithResult()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(RewardsLayouts.dialogRewardPurchase, container)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Window attributes are re-applied on every resume, so the full-width size holds after the
     * dialog returns from the background.
     */
    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity is cast to the listener: a null activity yields a null listener, but a
        // non-null activity that does not implement OnConfirmListener throws ClassCastException
        // here.
        val listener = activity as OnConfirmListener?
        requireView().findViewById<ImageView>(DrawableIds.closeButton).setOnClickListener(::onCloseClick)
        requireView().findViewById<LinearLayout>(DrawableIds.confirmButton).setOnClickListener { onConfirmClick(listener, it) }
    }

    interface OnConfirmListener {
        fun finishWithResult()
    }
}
