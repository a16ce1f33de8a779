/*
 * Builds an ordered, mutable list of nodes. The nodes are either path commands, added one per
 * builder call, or a set of constraint-controller objects chosen by SDK level. Each builder method
 * appends exactly one PathNode to the end of nodes, so call order is path order, and the list is
 * the only state. The Trackers constructor starts from an empty list and then appends controllers.
 * Because nodes holds Any, readers must check element types.
 */
package io.syvanor.compose.grid

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.NetworkMeteredControllerPre28
import androidx.work.impl.constraints.controllers.NetworkNotRoamingControllerPre28
import androidx.work.impl.constraints.trackers.Trackers

/**
 * The primary constructor is private, so a list given through the three-argument constructor is
 * stored as the same reference rather than a copy, and later appends are visible to the caller.
 */
class GridArrangeResult private constructor(
    val nodes: ArrayList<Any>
) {
    /**
     * The 32 only presizes the backing array; the list starts empty.
     */
    constructor() : this(ArrayList(32))

    // The sizes are accepted but not stored.
    constructor(
        nodes: ArrayList<Any>,
        mainAxisSize: Int,
        crossAxisSize: Int,
    ) : this(nodes)

    /**
     * Appends in a fixed order: three tracker-based entries first, then the network entries, so
     * indices 0 to 2 always hold those three.
     */
    constructor(
        trackers: Trackers,
    ) : this() {
        nodes += arrayListOf(
            BatteryNotLowController(trackers.batteryChargingTracker, 1),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            BatteryNotLowController(trackers.storageNotLowTracker, 4)
        )

        // VERSION_CODES.P is API 28; from there one ConnectivityManager-based controller is added
        // (four entries in all), below it four tracker-based ones (seven in all).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val connManager = trackers.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            nodes += NetworkRequestConstraintController(connManager)
        } else {
            // The !! throws NullPointerException when this tracker is null, so below API 28 the
            // Trackers must supply one.
            val networkStateTracker = trackers.networkStateTracker!!
            nodes += arrayListOf(
                BatteryNotLowController(networkStateTracker, 2),
                BatteryNotLowController(networkStateTracker, 3),
                NetworkNotRoamingControllerPre28(networkStateTracker),
                NetworkMeteredControllerPre28(networkStateTracker)
            )
        }
    }

    /**
     * Adds an arc from the current point to the absolute point ([x], [y]) with the
     * given ellipse radii, no rotation and not the large arc. [isPositiveArc]
     * selects the sweep direction.
     */
    fun arcTo(
        horizontalEllipseRadius: Float,
        verticalEllipseRadius: Float,
        x: Float,
        y: Float,
        isPositiveArc: Boolean
    ) {
        // Arguments follow ArcTo order: radii, rotation, large-arc flag, sweep flag, end point;
        // e.g. arcTo(5f, 5f, 10f, 0f, true) appends ArcTo(5f, 5f, 0f, false, true, 10f, 0f).
        nodes += ArcTo(
            horizontalEllipseRadius,
            verticalEllipseRadius,
            0f,
            false,
            isPositiveArc,
            x, y
        )
    }

    /**
     * Adds an arc from the current point to the point ([dx1], [dy1]) relative to it,
     * with the given ellipse radii, no rotation and not the large arc.
     * [isPositiveArc] selects the sweep direction.
     */
    fun arcToRelative(
        horizontalEllipseRadius: Float,
        verticalEllipseRadius: Float,
        dx1: Float,
        dy1: Float,
        isPositiveArc: Boolean
    ) {
        // Only the end point is relative; the radii are used as given.
        nodes += RelativeArcTo(
            horizontalEllipseRadius,
            verticalEllipseRadius,
            0f,
            false,
            isPositiveArc,
            dx1, dy1
        )
    }

    fun close() {
        // Close is a singleton object, so every call appends the same instance.
        nodes += Close
    }

    fun curveTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    ) {
        // (x1, y1) and (x2, y2) are the control points and (x3, y3) the end point, all absolute.
        nodes += CurveTo(x1, y1, x2, y2, x3, y3)
    }

    fun curveToRelative(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float
    ) {
        // All three points are offsets from the current point at the start of this segment, not
        // from each other.
        nodes += RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun horizontalLineTo(x: Float) {
        // Only x changes; y stays that of the current point.
        nodes += HorizontalTo(x)
    }

    fun horizontalLineToRelative(dx: Float) {
        nodes += RelativeHorizontalTo(dx)
    }

    fun lineTo(x: Float, y: Float) {
        nodes += LineTo(x, y)
    }

    fun lineToRelative(dx: Float, dy: Float) {
        nodes += RelativeLineTo(dx, dy)
    }

    fun moveTo(x: Float, y: Float) {
        // Starts a new subpath without drawing; a later close() returns to this point.
        nodes += MoveTo(x, y)
    }

    fun moveToRelative(dx: Float, dy: Float) {
        nodes += RelativeMoveTo(dx, dy)
    }

    fun reflectiveCurveTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float
    ) {
        // The first control point is the reflection of the previous curve's second one, so only
        // the second control point (x1, y1) and the end (x2, y2) are given.
        nodes += ReflectiveCurveTo(x1, y1, x2, y2)
    }

    fun reflectiveCurveToRelative(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float
    ) {
        nodes += RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)
    }

    fun verticalLineTo(y: Float) {
        // Only y changes; x stays that of the current point.
        nodes += VerticalTo(y)
    }

    fun verticalLineToRelative(dy: Float) {
        nodes += RelativeVerticalTo(dy)
    }
}
