/*
 * Holds the mine-page views as final fields, each assigned once in the constructor from the views
 * a subclass passes in. It adds nothing to ViewDataBinding beyond storing these references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevo.base.view.RoundImageView;

/**
 * Binding for fragment_mine; the field names are the ones MineFragment reads.
 */
public abstract class MinePageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView genderButton;
    public final ReloadBinding emptyView;
    @NonNull
    public final LinearLayout coinButton;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    /**
     * The parameters map one to one onto the fields, and each is stored as passed, with no null
     * check.
     */
    protected MinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvScore, RecyclerView rvHistory, TextView loginButton, TextView genderButton,
        ReloadBinding emptyView, LinearLayout coinButton, RoundImageView ivAvatar, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvScore = tvScore;
        this.rvHistory = rvHistory;
        this.loginButton = loginButton;
        this.genderButton = genderButton;
        this.emptyView = emptyView;
        this.coinButton = coinButton;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
    }
}
