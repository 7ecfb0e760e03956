/*
 * The view keeps a bitmap and a crop rectangle in bitmap pixels, plus a scale and offsets that
 * updateScale derives from the view size. onDraw maps the rectangle into view pixels to draw the
 * dimmed surround, the border and the corner handles. onTouchEvent maps each touch back into
 * bitmap pixels and changes the rectangle, clamped to the image and to a minimum size.
 * setImageBitmap must come first: until then, drawing, touches and getCroppedImage do nothing.
 */
package br.com.weltavo.util.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a bitmap fitted and centred in the view, with a crop rectangle over it. Dragging inside
 * the rectangle moves it; dragging one of its edges or corners resizes it. The rectangle is kept in
 * bitmap pixels and starts as the whole image.
 */
class CropImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var bitmap: Bitmap? = null

    /**
     * The crop rectangle, in bitmap pixels.
     */
    private val cropRect = RectF()

    /**
     * Bitmap pixel to view pixel: viewX = offsetX + bitmapX * scale.
     */
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    private val density = resources.displayMetrics.density
    /**
     * These sizes are in dp, multiplied by density into view pixels; the touch code divides them
     * by scale to get bitmap pixels.
     */
    private val touchRadius = 24 * density
    private val minCropSize = 48 * density
    private val handleRadius = 6 * density

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Black at alpha 160 of 255.
     */
    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; a horizontal flag and a
     * vertical flag set together mean a corner is being dragged.
     */
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    private var moving = false
    /**
     * The last touch position, in bitmap pixels.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        cropRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Before layout the view size is zero and updateScale does nothing; onSizeChanged computes
        // the scale once the view is measured.
        updateScale()
        invalidate()
    }

    /**
     * The part of the bitmap inside the crop rectangle, or null when no bitmap is set.
     */
    fun getCroppedImage(): Bitmap? {
        val source = bitmap ?: return null
        // Rounded and clamped so the rectangle lies inside the bitmap and is at least 1 x 1. For a
        // 100 x 80 bitmap and a rectangle of 10.4, 5.6, 60.5, 80, left is 10 and top is 6, giving
        // width 61 - 10 = 51 and height 80 - 6 = 74.
        val left = cropRect.left.roundToInt().coerceIn(0, source.width - 1)
        val top = cropRect.top.roundToInt().coerceIn(0, source.height - 1)
        val width = (cropRect.right.roundToInt() - left).coerceIn(1, source.width - left)
        val height = (cropRect.bottom.roundToInt() - top).coerceIn(1, source.height - top)
        return Bitmap.createBitmap(source, left, top, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScale()
    }

    private fun updateScale() {
        val source = bitmap ?: return
        if (width == 0 || height == 0) return
        // Fit inside, centred: a 2000 x 1500 bitmap in a 1080 x 1920 view gets scale min(0.54,
        // 1.28) = 0.54 and is drawn 1080 x 810, so offsetX is 0 and offsetY is (1920 - 810) / 2 =
        // 555.
        scale = min(width.toFloat() / source.width, height.toFloat() / source.height)
        offsetX = (width - source.width * scale) / 2
        offsetY = (height - source.height * scale) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        // save and restore confine the translate and scale to the bitmap; the shapes below are
        // drawn in view pixels.
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
        canvas.restore()

        val imageRight = offsetX + source.width * scale
        val imageBottom = offsetY + source.height * scale
        val left = offsetX + cropRect.left * scale
        val top = offsetY + cropRect.top * scale
        val right = offsetX + cropRect.right * scale
        val bottom = offsetY + cropRect.bottom * scale
        // Darkens the image outside the crop rectangle.
        canvas.drawRect(offsetX, offsetY, imageRight, top, dimPaint)
        // The top and bottom bands span the image width and the side bands lie only between top
        // and bottom, so no area is dimmed twice.
        canvas.drawRect(offsetX, bottom, imageRight, imageBottom, dimPaint)
        canvas.drawRect(offsetX, top, left, bottom, dimPaint)
        canvas.drawRect(right, top, imageRight, bottom, dimPaint)
        canvas.drawRect(left, top, right, bottom, borderPaint)
        for (x in floatArrayOf(left, right)) {
            for (y in floatArrayOf(top, bottom)) {
                canvas.drawCircle(x, y, handleRadius, handlePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a bitmap the touch is not consumed and goes on to other views.
        val source = bitmap ?: return false
        // The inverse of the scale and offset mapping, so the rectangle is changed in bitmap
        // pixels.
        val x = (event.x - offsetX) / scale
        val y = (event.y - offsetY) / scale
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // An edge is grabbed within touchRadius of it; when both opposite edges are that
                // close, the nearer one wins.
                val slop = touchRadius / scale
                // An edge is grabbed only along its own span plus slop, so a touch far past a
                // corner grabs nothing.
                val alongY = y >= cropRect.top - slop && y <= cropRect.bottom + slop
                val alongX = x >= cropRect.left - slop && x <= cropRect.right + slop
                val toLeft = abs(x - cropRect.left)
                val toRight = abs(x - cropRect.right)
                val toTop = abs(y - cropRect.top)
                val toBottom = abs(y - cropRect.bottom)
                // Ties go to left and top, through <= against <, so at most one edge of each pair
                // is set.
                dragLeft = alongY && toLeft <= slop && toLeft <= toRight
                dragRight = alongY && toRight <= slop && toRight < toLeft
                dragTop = alongX && toTop <= slop && toTop <= toBottom
                dragBottom = alongX && toBottom <= slop && toBottom < toTop
                moving = !dragLeft && !dragRight && !dragTop && !dragBottom && cropRect.contains(x, y)
                // Returning false for the down event means this view gets no further events of
                // this gesture.
                if (!moving && !dragLeft && !dragRight && !dragTop && !dragBottom) return false
                lastX = x
                lastY = y
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val imageWidth = source.width.toFloat()
                val imageHeight = source.height.toFloat()
                if (moving) {
                    // The move is limited so the rectangle stays on the image.
                    val dx = max(-cropRect.left, min(x - lastX, imageWidth - cropRect.right))
                    val dy = max(-cropRect.top, min(y - lastY, imageHeight - cropRect.bottom))
                    cropRect.offset(dx, dy)
                } else {
                    // The minimum is minCropSize in bitmap pixels, but never more than the image's
                    // shorter side: 96 view pixels at scale 0.5 is 192, cut to 100 for a 100 x 300
                    // image.
                    val minSize = min(minCropSize / scale, min(imageWidth, imageHeight))
                    if (dragLeft) cropRect.left = max(0f, min(x, cropRect.right - minSize))
                    if (dragRight) cropRect.right = min(imageWidth, max(x, cropRect.left + minSize))
                    if (dragTop) cropRect.top = max(0f, min(y, cropRect.bottom - minSize))
                    if (dragBottom) cropRect.bottom = min(imageHeight, max(y, cropRect.top + minSize))
                }
                // Stored even when the move was clamped, so later moves count from the finger's
                // position instead of catching up the lost distance.
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moving = false
                dragLeft = false
                dragTop = false
                dragRight = false
                dragBottom = false
            }
        }
        return true
    }
}
