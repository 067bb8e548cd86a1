/*
 * Extends ConstraintWidget to hold a list of child widgets and keep each child's parent link
 * pointing at the group. When the group is added to the solver, it adds itself first and then each
 * child in list order.
 */
package widget.constraint;

import java.util.ArrayList;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * WidgetGroup
 *
 * Widget that holds a list of child widgets
 */
public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();


    /**
     * Only recurses into nested WidgetGroups; leaf children are visited but nothing is done to
     * them.
     */
    public void updateHierarchy() {
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            if (child instanceof WidgetGroup) {
                ((WidgetGroup) child).updateHierarchy();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.setParent(null);
    }

    public void removeAllChildren() {
        children.clear();
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    /**
     * The widget is appended before it is detached from its old parent, and that parent must be a
     * WidgetGroup or the cast throws. Re-adding a child works out: with [a, b], addChild(a) gives
     * [a, b, a], removeChild drops the first a to leave [b, a], and the parent is then set back to
     * this.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            WidgetGroup group = (WidgetGroup) widget.getParent();
            group.removeChild(widget);
        }
        widget.setParent(this);
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // The group's own variables go into the solver before any child's; the count is read once,
        // before the loop starts.
        super.addToSolver(system, optimize);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.addToSolver(system, optimize);
        }
    }

}
