/*
 * Extends the constraint solver's HelperWidget to size its child widgets with the Measurer of its
 * parent ConstraintWidgetContainer. It also stores paddings, start and end margins, and the
 * resolved start and end values used for right-to-left layout. updateConstraints flags every child
 * as being in a virtual layout. measureWidget measures a single widget, and measureChildren walks
 * all children; both write the results back onto the widgets. Both reuse the one measureSpec
 * object, so its fields hold only the last measurement. setSize stores the width and height that
 * the getMeasured accessors return.
 */
package widget.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

/**
 * WidgetContainer
 *
 * A {@link HelperWidget} that measures its child widgets
 * with the measurer of its parent.
 */
public class WidgetContainer extends HelperWidget {
    /**
     * The padding and margin fields are written only through the setters below, and several
     * setters also overwrite a related field, so the order of setter calls matters.
     */
    private int leftPadding = 0;
    private int topPadding = 0;
    private int boundarySize = 0;
    private int rightPadding = 0;
    private int startMargin = 0;
    private int endMargin = 0;
    private int resolvedStart = 0;
    private int resolvedEnd = 0;
    private boolean resolved = false;
    private int width = 0;
    private int height = 0;
    /**
     * One Measure instance is reused for every measurement, so no allocation happens per widget.
     */
    protected BasicMeasure.Measure measureSpec = new BasicMeasure.Measure();
    /**
     * Filled lazily by measureWidget and reused on later calls; measureChildren looks up its own
     * measurer and never writes this field.
     */
    BasicMeasure.Measurer measurer = null;

    /**
     * Resolves start and end only when at least one margin is positive. For example, with a start
     * margin of 8 and an end margin of 4, RTL gives resolvedStart 4 and resolvedEnd 8, while LTR
     * gives 8 and 4. When both margins are 0 or below, the resolved values keep whatever they held
     * before.
     */
    public void resolveDirection(boolean isRtl) {
        if (startMargin > 0 || endMargin > 0) {
            if (isRtl) {
                resolvedStart = endMargin;
                resolvedEnd = startMargin;
            } else {
                resolvedStart = startMargin;
                resolvedEnd = endMargin;
            }
        }
    }

    /**
     * Marks every non-null widget in the first mWidgetsCount slots as being in a container.
     */
    public void resetChildren() {
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    public int getMeasuredHeight() {
        return height;
    }

    public int getMeasuredWidth() {
        return width;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getResolvedStart() {
        return resolvedStart;
    }

    public int getResolvedEnd() {
        return resolvedEnd;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setBounds(int left, int top, int width, int height) {
    }

    /**
     * The first measurer found through the parent is kept in the field and reused on later calls.
     * The parent must be a ConstraintWidgetContainer, or the cast throws ClassCastException.
     * Without a measurer (no parent, or the parent gives none) nothing is measured.
     */
    protected void measureWidget(ConstraintWidget widget,
                                 ConstraintWidget.DimensionBehaviour horizontalBehavior,
                                 int horizontalDimension,
                                 ConstraintWidget.DimensionBehaviour verticalBehavior,
                                 int verticalDimension) {
        if (measurer == null && getParent() != null) {
            measurer = ((ConstraintWidgetContainer) getParent()).getMeasurer();
        }
        if (measurer == null) {
            return;
        }
        BasicMeasure.Measure measure = measureSpec;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        measurer.measure(widget, measure);
        // The measurer's results are copied back onto the widget: size, whether it has a baseline,
        // and the baseline distance.
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }
    /**
     * Returns false only when the parent gives no measurer, and true otherwise, even when every
     * child is skipped. The parent is read on each call, must be a ConstraintWidgetContainer, and
     * is not cached in the field.
     */
    protected boolean measureChildren() {
        BasicMeasure.Measurer measurer = null;
        if (mParent != null) {
            measurer = ((ConstraintWidgetContainer) mParent).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < mWidgetsCount;i++) {
            ConstraintWidget widget = mWidgets[i];
            if (widget == null) {
                continue;
            }
            // Nested helpers are skipped, so only ordinary widgets are measured here.
            if (widget instanceof HelperWidget) {
                continue;
            }

            ConstraintWidget.DimensionBehaviour horizontalDimensionBehaviour = widget.getDimensionBehaviour(0);
            ConstraintWidget.DimensionBehaviour verticalDimensionBehaviour = widget.getDimensionBehaviour(1);
            // An axis counts as match-constraint only if its behaviour is MATCH_CONSTRAINT and its
            // default is not 1.
            boolean horizontalMatchConstraintsDimension =
                    horizontalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultWidth != 1;
            boolean verticalMatchConstraintsDimension =
                    verticalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                         && widget.mMatchConstraintDefaultHeight != 1;
            // Widgets matching constraints in both directions are not measured here
            if (!horizontalMatchConstraintsDimension || !verticalMatchConstraintsDimension) {
                // An axis that is MATCH_CONSTRAINT is measured as WRAP_CONTENT. For example, with
                // horizontal MATCH_CONSTRAINT (default 0) and vertical FIXED, the child is
                // measured as WRAP_CONTENT by FIXED, using its current width and height as the
                // dimensions.
                if (horizontalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    horizontalDimensionBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                if (verticalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    verticalDimensionBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                BasicMeasure.Measure measure = measureSpec;
                measure.horizontalBehavior = horizontalDimensionBehaviour;
                measure.verticalBehavior = verticalDimensionBehaviour;
                measure.horizontalDimension = widget.getWidth();
                measure.verticalDimension = widget.getHeight();
                measurer.measure(widget, measure);
                widget.setWidth(measure.measuredWidth);
                widget.setHeight(measure.measuredHeight);
                // Unlike measureWidget, this path does not update setHasBaseline; it only stores
                // the baseline distance.
                widget.setBaselineDistance(measure.measuredBaseline);
            }

        }
        return true;
    }
    public boolean getResolved() {
        return resolved;
    }

    protected void setResolved(boolean isResolved) {
        resolved = isResolved;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Sets all six spacing fields to one value but leaves resolvedStart and resolvedEnd alone.
     * After setPadding(5), those two change only once resolveDirection copies the margins, giving
     * 5 and 5.
     */
    public void setPadding(int padding) {
        boundarySize = padding;
        leftPadding = padding;
        rightPadding = padding;
        topPadding = padding;
        startMargin = padding;
        endMargin = padding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setEndMargin(int endMargin) {
        this.endMargin = endMargin;
    }

    /**
     * Also overwrites boundarySize with the same value.
     */
    public void setResolvedStart(int resolvedStart) {
        this.boundarySize = resolvedStart;
        this.resolvedStart = resolvedStart;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer source) {
        // Ignores the source container; the only work done here is flagging the children.
        resetChildren();
    }

    /**
     * Also overwrites rightPadding with the same value.
     */
    public void setResolvedEnd(int resolvedEnd) {
        this.rightPadding = resolvedEnd;
        this.resolvedEnd = resolvedEnd;
    }

    /**
     * Copies the start margin into both resolved values. For example, setStartMargin(6) gives
     * resolvedStart and resolvedEnd of 6 and leaves endMargin unchanged.
     */
    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
        this.resolvedStart = startMargin;
        this.resolvedEnd = startMargin;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

}
