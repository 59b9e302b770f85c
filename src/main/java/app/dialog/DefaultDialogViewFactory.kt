/*
 * Inflates the interaction dialog layout and fills it from the config. The image, title, message
 * and two buttons are each shown or hidden depending on whether their config value is null. Both
 * buttons share one mode 0 click listener, which tells them apart by comparing the clicked view.
 * When full width is requested in landscape, the content's end margin is set to 28dp.
 */
package app.dialog

import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.components.ButtonRedist as RedistButton
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import dimension.DimensionUtils
import interaction.DialogInterface

internal class DefaultDialogViewFactory : DialogViewFactory {

  override fun createView(
    config: InteractionDialogConfig,
    context: InteractionDialog,
    dialogInterface: DialogInterface
  ): View {
    val primaryButton = config.primaryButton
    val message = config.message
    val imageResource = config.imageResource
    val secondaryButton = config.secondaryButton
    // Rejects a config with neither button, because closing from this view happens through a
    // button click; require throws IllegalArgumentException otherwise.
    require(primaryButton != null || secondaryButton != null) {
      "At least one button must be provided"
    }
    // Inflated with a null root, so the layout's own root layout params are not applied.
    val view = LayoutInflater.from(context).inflate(R.layout.v_interaction_dialog, null)
    val imageView = view.findViewById<ImageView>(R.id.dialog_image)!!
    // GONE rather than INVISIBLE, so a missing image takes no space and the layout closes up
    // around it.
    imageView.visibility = if (imageResource != null) View.VISIBLE else View.GONE
    imageResource?.let {
      imageView.setImageResource(it.resId)
    }
    view.findViewById<TextView>(R.id.dialog_title)!!.text = config.title
    val messageView = view.findViewById<TextView>(R.id.dialog_message)!!
    messageView.visibility = if (message != null) View.VISIBLE else View.GONE
    // Text is set even when message is null, which clears any text the layout had.
    messageView.text = message
    val primaryButtonView = view.findViewById<RedistButton>(R.id.positive_button)!!
    primaryButtonView.visibility = if (primaryButton != null) View.VISIBLE else View.GONE
    primaryButton?.let {
      // Button labels are string resource IDs, resolved through the dialog's context.
      primaryButtonView.text = context.getString(it.resId)
    }
    val secondaryButtonView = view.findViewById<RedistButton>(R.id.negative_button)!!
    secondaryButtonView.visibility = if (secondaryButton != null) View.VISIBLE else View.GONE
    secondaryButton?.let {
      secondaryButtonView.text = context.getString(it.resId)
    }
    // Mode 0 makes the listener treat first and second as the two button views and match the
    // clicked view against them.
    val dialogButtonClickListener = DialogButtonClickListener(
      dialogInterface,
      primaryButtonView,
      secondaryButtonView,
      0
    )
    if (config.useFullWidth && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      val contentView = view.findViewById<ConstraintLayout>(R.id.content)
      if (contentView != null) {
        val params = contentView.layoutParams as ConstraintLayout.LayoutParams
        // 28dp is converted to pixels with the system display metrics and rounded to an int; for
        // example, at density 2.0 it gives 56px.
        params.marginEnd = DimensionUtils.roundToInt(
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            28f,
            Resources.getSystem().displayMetrics
          )
        )
        contentView.layoutParams = params
      }
    }
    // Both buttons get the same listener; a hidden button keeps it but receives no clicks while
    // GONE.
    primaryButtonView.setOnClickListener(dialogButtonClickListener)
    secondaryButtonView.setOnClickListener(dialogButtonClickListener)
    return view
  }
}
