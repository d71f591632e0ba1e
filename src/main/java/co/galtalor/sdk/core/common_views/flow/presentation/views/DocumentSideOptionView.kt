/*
 * Draws one selectable document-side option: a container holding a capture image, an icon, a
 * divider, a title and a description, restyled as a whole by state. The constructor inflates the
 * layout into this view and takes the title and description text from XML attributes. setState
 * applies colours, alpha and accessibility text for ENABLED, INFO or COMPLETE. showCompleteState
 * instead puts a captured bitmap in the image slot. setIcon stores the icon resource so later
 * ENABLED styling reapplies it, and onSizeChanged keeps the rounded outline matched to the view's
 * size.
 */
package co.galtalor.sdk.core.common_views.flow.presentation.views

import app.documents.ButtonState
import app.documents.RoundedOutlineProvider
import app.documents.ThemeManager
import app.sharing.ViewAttrs
import app.utils.BitmapProcessor
import app.integrity.ThemeResolver
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class DocumentSideOptionView : ConstraintLayout  {

    /**
     * These child views are looked up once in the constructor, and every method reads them from
     * these fields afterwards.
     */
    private val imageView: ImageView?
    private val iconView: ImageView?
    private val descriptionView: TextView?
    private val titleView: TextView?
    private val dividerView: View?
    private val containerLayout: ConstraintLayout?

    private var currentState: ButtonState? = null

    /**
     * Null until setIcon is called. While null, ENABLED keeps whatever icon the layout already
     * shows instead of reloading one.
     */
    private var iconResId: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflating with this as the root attaches the layout's children to this view, so lookups
        // on the returned view and on this find the same children.
        val view = LayoutInflater.from(context).inflate(R.layout.document_side_option_view, this)

        titleView = view.findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)
        iconView = findViewById(R.id.icon)
        dividerView = findViewById(R.id.divider)
        imageView = view.findViewById(R.id.image_btn)
        containerLayout = view.findViewById(R.id.view_container)

        // Only the attribute set is read, with no default style. The array is recycled in finally
        // even if reading the text throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                ViewAttrs.documentSideOptionViewAttrs,
                0, 0)
        try {
            setupText(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    fun getState(): ButtonState? = currentState

    /**
     * The state is stored first and then styled. A ButtonState value with no branch here is stored
     * but leaves the appearance unchanged.
     */
    fun setState(state: ButtonState) {
        currentState = state
        when (state) {
            ButtonState.ENABLED -> {
                ThemeManager.setTheme(ThemeResolver.isDarkMode(context))
                isEnabled = true
                containerLayout?.background = ContextCompat.getDrawable(context, R.drawable.document_side_button_text_field_enabled_stroke_background)
                (containerLayout?.background as GradientDrawable).apply {
                    // Each branch assigns a fresh drawable from resources; mutate() gives it its
                    // own state, so the new stroke does not change other users of the same
                    // resource.
                    mutate()
                    // The stroke is 2 pixels wide in the theme's primary colour.
                    setStroke(2, ThemeManager.colors().primary)
                }
                imageView?.setImageResource(R.drawable.ic_capture)
                DrawableCompat.setTint(imageView?.drawable!!, ThemeManager.colors().primary)
                // The icon resource is reloaded so the tint below starts from a fresh drawable.
                iconResId?.apply {
                    iconView?.setImageResource(this)
                }

                DrawableCompat.setTint(iconView!!.drawable, ThemeManager.colors().primary)
                iconView.alpha = 1f
                dividerView?.setBackgroundColor(ThemeManager.colors().primary)
                titleView?.setTextColor(ThemeManager.colors().primary)
                titleView?.alpha = 1f
                descriptionView?.alpha = 1f

                // Screen readers hear the title and then the description, separated by ". ".
                contentDescription = "${titleView?.text}. ${descriptionView?.text}"
            }
            ButtonState.INFO -> {
                // INFO is disabled and dimmed to 0.4 alpha with a grey stroke and divider, while
                // the capture image keeps the primary tint.
                isEnabled = false
                containerLayout?.background = ContextCompat.getDrawable(context, R.drawable.document_side_background)
                imageView?.setImageResource(R.drawable.ic_capture)
                ThemeManager.setTheme(ThemeResolver.isDarkMode(context))
                DrawableCompat.setTint(imageView?.drawable!!, ThemeManager.colors().primary)
                DrawableCompat.setTint(iconView!!.drawable, ThemeManager.colors().primary)
                (containerLayout?.background as GradientDrawable).apply {
                    mutate()
                    setStroke(2, ContextCompat.getColor(context, R.color.idw_black_400))
                }
                iconView.alpha = 0.4f
                dividerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.idw_black_400))
                titleView?.setTextColor(ThemeManager.colors().primary)
                titleView?.alpha = 0.4f
                descriptionView?.alpha = 0.4f

                // The locked-state string is joined directly before the title, with no separator
                // added here.
                contentDescription = "${context.getString(R.string.idw_button_locked_state_title)}${titleView?.text}. ${descriptionView?.text}"
            }
            // COMPLETE leaves isEnabled as it was and shows the reload image, unlike
            // showCompleteState, which puts the captured picture in that slot.
            ButtonState.COMPLETE -> {
                containerLayout?.background = ContextCompat.getDrawable(context, R.drawable.document_side_state_complete_background)
                imageView?.setImageResource(R.drawable.ic_reload)
                val green = ContextCompat.getColor(context, R.color.idw_green_complete)
                DrawableCompat.setTint(iconView!!.drawable, green)
                iconView.alpha = 1f
                dividerView?.setBackgroundColor(green)
                titleView?.setTextColor(green)
                titleView?.alpha = 1f
                descriptionView?.alpha = 0.4f

                contentDescription = "${context.getString(R.string.idw_button_complete_state_title)}${titleView?.text}. ${descriptionView?.text}"
            }
            else -> {}
        }
    }

    // Sets up the layout when its state is ButtonState.COMPLETE
    private fun setupCompleteLayout(image: Bitmap?) {
        containerLayout?.background = ContextCompat.getDrawable(context, R.drawable.document_side_state_complete_background)

        try {

            // Any exception inside the try, including a null image reaching image!!, is only
            // printed. The image view then keeps its old content, and the colours below are still
            // applied.
            val finalBitmap = BitmapProcessor.process(
                bitmap = image!!,
                borderPercentage = 0.04f,
                rotationAngle = 2,
            )


            val imageViewWidth = imageView!!.width

            // Scale to the view only once it has been measured
            if (imageView.width != 0 && imageView.height != 0) {
                // The processed bitmap is stretched to the exact view size without filtering. For
                // example, a 300x200 view gets a 300x200 bitmap whatever the source's aspect
                // ratio.
                val resizeBitmap = Bitmap.createScaledBitmap(finalBitmap, imageViewWidth, imageView.height, false)
                imageView.setImageBitmap(resizeBitmap)
                imageView.alpha = 1f
            } else {
                // Before the view has been laid out, the original image is shown without the
                // processing above.
                imageView.setImageBitmap(image)
                imageView.alpha = 1f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val green = ContextCompat.getColor(context, R.color.idw_green_complete)
        DrawableCompat.setTint(iconView!!.drawable, green)
        // Alpha 0 hides the icon so the captured picture stands alone.
        iconView.alpha = 0f
        dividerView?.setBackgroundColor(green)
        titleView?.alpha = 1f
        titleView?.setTextColor(green)
        descriptionView?.alpha = 0.4f

        contentDescription = "${context.getString(R.string.idw_button_complete_state_title)}${titleView?.text}. ${descriptionView?.text}"
    }

    // Sets up title and description text
    private fun setupText(typedArray: TypedArray) {
        // Indexes follow the order of ViewAttrs.documentSideOptionViewAttrs: 2 is the title and 1
        // is the description. An attribute left out gives no text (null) and an empty view.
        titleView?.text = typedArray.getText(2)
        descriptionView?.text = typedArray.getText(1)
    }

    // Used to set the show state of the view to ButtonState.COMPLETE
    fun showCompleteState(image: Bitmap?) {
        // Setting currentState here makes getState report COMPLETE, as setState would, though the
        // layout shown is the picture one.
        currentState = ButtonState.COMPLETE
        setupCompleteLayout(image)
    }

    /**
     * Sets the outline for the side button layout
     */
    override fun onSizeChanged(
            width: Int,
            height: Int,
            oldWidth: Int,
            oldHeight: Int,
    ) {
        // Rebuilt on every size change so the rounded outline matches the new width and height.
        this.outlineProvider = RoundedOutlineProvider(width, height)
    }

    // Used to set the icon of the view when its state is ButtonState.ENABLED
    fun setIcon(icon: Int) {
        // Kept so that a later setState(ENABLED) reloads and tints this same icon.
        iconResId = icon
        iconView?.setImageResource(icon)
    }
}
