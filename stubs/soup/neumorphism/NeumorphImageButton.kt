// Stand-in for soup.neumorphism.NeumorphImageButton (a soft-shadow image button library that no
// registry reached here serves): a plain AppCompatImageButton with the constructors that layout
// inflation uses. The app only sets click listeners on it.
package soup.neumorphism

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Custom neumorph attributes are ignored, so no soft shadows are drawn.
 */
class NeumorphImageButton : AppCompatImageButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
