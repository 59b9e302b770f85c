/*
 * A five-star rating activity driven by a lazily loaded RatingConfig. The config sets night mode,
 * theme, vibration, sound and whether five stars start selected. If stars are not preselected,
 * each star gets a click listener, and a lifecycle coroutine runs until updateRatingViews cancels
 * it. If they are preselected, the rating is set to 5 and the result views are filled at once.
 * updateRatingViews maps ratings 1 to 5 to a face, message, description and button label, and
 * throws for any other value. It must therefore only run once rating is in range.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import bindingdelegate.ActivityBindings;

import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRating3Binding;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.interval.timer.workout.tabata.hiit.free.R;

import completion.FunctionCompletion;

import factory.ViewModelInitializer;

import feedback.RatingHelper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ratingscreen.BindingLambda;
import ratingscreen.ClickListener;
import ratingscreen.ConfigInitializer;
import ratingscreen.NegativeColorInitializer;
import ratingscreen.ObserveConfigCoroutine;
import ratingscreen.PositiveColorInitializer;
import ratingscreen.RatingConstants;
import ratingscreen.RatingScreenCompanion;
import ratingscreen.RatingViewModel;
import ratingscreen.RootViewProvider;
import ratingscreen.StarAnimationEndListener;
import ratingscreen.StarAnimationListener;

import runnable.IdRunnable;

import viewbinding.BindingProperty;
import viewbinding.ViewBindingPropertyFactory;

final public class RatingScreen3 extends BaseActivity {

  /**
   * The binding delegate reads index 0 of this array as the property metadata for getBinding.
   */
  final public static KProperty[] bindingProperties = { (KProperty) Reflection.property1(new PropertyReference1Impl(RatingScreen3.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/databinding/ActivityRating3Binding;", 0)) };
  final public static RatingScreenCompanion Companion = new RatingScreenCompanion(null);
  /**
   * Number of selected stars. While it equals RatingConstants.DEFAULT_RATING, onCreate leaves the
   * button disabled.
   */
  public int rating;
  /**
   * Set only when stars are not preselected; updateRatingViews cancels it.
   */
  public Job pendingJob;
  final public BindingProperty bindingDelegate;
  final public Lazy positiveColor$delegate;
  final public Lazy negativeColor$delegate;
  final public RatingHelper ratingHelper;
  final public Lazy configDelegate;
  final public Lazy viewModelDelegate;

  public RatingScreen3() {
    // Layout resource handed to BaseActivity, which the binding delegate later binds.
    super(R.layout.activity_rating_3);

    Class viewBindingClass = ActivityRating3Binding.class;
    ViewBindingPropertyFactory bindingFactory = new ViewBindingPropertyFactory(viewBindingClass, new RootViewProvider(-1, this));
    this.bindingDelegate = ActivityBindings.viewBinding(this, new BindingLambda(bindingFactory));
    // Both colors are resolved on first access, not in the constructor.
    this.positiveColor$delegate = LazyKt.lazy(new PositiveColorInitializer(this, R.color.redist_rating_3_positive));
    this.negativeColor$delegate = LazyKt.lazy(new NegativeColorInitializer(this, R.color.redist_rating_3_negative));

    // Placeholder until onCreate picks the starting rating from the config.
    this.rating = RatingConstants.DEFAULT_RATING;
    String configKey = "KEY_CONFIG";
    this.configDelegate = LazyKt.lazy(new ConfigInitializer(this, configKey));
    this.viewModelDelegate = lh.d_2.p3(new ViewModelInitializer(this, 15));
    this.ratingHelper = new RatingHelper();
  }

  public final ActivityRating3Binding getBinding() {
    return (ActivityRating3Binding)this.bindingDelegate.getValue(this, bindingProperties[0]);
  }

  public final RatingConfig getConfig() {
    return (RatingConfig)this.configDelegate.getValue();
  }

  public final RatingViewModel getViewModel() {
    return (RatingViewModel)this.viewModelDelegate.getValue();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Sensor portrait is requested on every API level except 26.
    if (Build.VERSION.SDK_INT != 26) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    // In AppCompatDelegate, 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. Night mode and theme are
    // set before super.onCreate so the layout inflates with them.
    this.getDelegate().setLocalNightMode(this.getConfig().isDarkTheme ? 2 : 1);
    int themeResId = this.getConfig().themeResId;

    this.setTheme(themeResId);
    super.onCreate(savedInstanceState);

    boolean vibrationEnabled = this.getConfig().isVibrationEnabled;
    boolean soundEnabled = this.getConfig().isSoundEnabled;
    this.ratingHelper.configure(vibrationEnabled, soundEnabled);
    // ColorDrawable(0) is fully transparent, so only the rounded card built below paints a
    // background.
    this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    this.getBinding().touchOutside.setOnClickListener(new ClickListener(this, 0));
    int initialRating;
    // Example: if preselected, the rating is 5 and the button is enabled. Otherwise the rating
    // stays at DEFAULT_RATING and the button starts disabled.
    if (this.getConfig().fiveStarsPreselected) {
      initialRating = 5;
    } else {
      initialRating = RatingConstants.DEFAULT_RATING;
    }

    this.rating = initialRating;
    RedistButton button = this.getBinding().button;
    int currentRating = this.rating;
    button.setEnabled(!(currentRating == RatingConstants.DEFAULT_RATING));
    this.getBinding().button.setOnClickListener(new ClickListener(this, 1));
    // When preselected, stars get no click listeners and the result views are shown right away.
    if (!this.getConfig().fiveStarsPreselected) {
      for (StarView starView : (List<StarView>) this.getStarViews()) {
        starView.setOnClickListener(new ClickListener(this, 2));
      }
    } else {
      this.updateRatingViews();
    }

    this.getBinding().background.setClickable(true);
    View background = this.getBinding().background;
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
        .setAllCorners(0, Resources.getSystem().getDisplayMetrics().density * 16.0F).build());
    shapeDrawable.setFillColor(rh.m_2.Y0(this, R.attr.redistRatingBackground));
    background.setBackground(shapeDrawable);

    if (!this.getConfig().fiveStarsPreselected) {
      // Launched in the lifecycle scope, so destroying the activity also cancels it; completion is
      // reported through FunctionCompletion tag 12.
      Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveConfigCoroutine(this, null));
      this.pendingJob = job;
      job.invokeOnCompletion(new FunctionCompletion(this, 12));
    }
  }

  public final void updateRatingViews() {
    // Once a result is shown, the config-observing coroutine is stopped.
    Job job = this.pendingJob;
    if (job != null) {
      job.cancel((CancellationException) null);
    }

    // 4 is INVISIBLE, which keeps the view's space in the layout, and 0 is VISIBLE.
    this.getBinding().rateText.setVisibility(4);
    this.getBinding().messageText.setVisibility(0);
    this.getBinding().messageDescText.setVisibility(0);
    this.getBinding().introStar.setVisibility(4);
    this.getBinding().faceImage.setVisibility(0);

    // Example: with rating 3, stars 1 to 3 each get a runnable posted to the UI queue, and
    // takeLast(5 - 3 = 2) clears the color filter on stars 4 and 5.
    Iterator iterator = CollectionsKt.take((Iterable) this.getStarViews(), this.rating).iterator();
    while (iterator.hasNext()) {
      View starView = (StarView) iterator.next();
      starView.post(new IdRunnable(17, starView, this));
    }

    List starViews = this.getStarViews();
    for (StarView starView : (List<StarView>) CollectionsKt.takeLast(starViews, this.getStarViews().size() - this.rating)) {
      starView.imageView.clearColorFilter();
    }

    // The star-5 animation runs only when the user picked five stars themselves and star5 is not
    // already marked animated. It shrinks scale X to 0 over 140 ms.
    if (this.rating == 5 && !this.getConfig().fiveStarsPreselected) {
      StarView lastStar = this.getBinding().star5;
      if (!lastStar.isAnimated) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(lastStar, View.SCALE_X, new float[]{0.0F});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(140L);
        animator.addListener(new StarAnimationListener(lastStar));
        animator.start();
        // Adding a listener after start() still delivers the end callback, because the animation
        // runs over later frames.
        animator.addListener(new StarAnimationEndListener(lastStar, lastStar));
      }
    }

    boolean preselected = this.getConfig().fiveStarsPreselected;
    // The in-love face is the default, used both for rating 5 and for the preselected case.
    int imageResId = R.drawable.rating_face_in_love;
    if (!preselected) {
      ImageView faceImage = this.getBinding().faceImage;
      // Ratings 1 and 2 share the sad face; a value outside 1 to 5 throws.
      switch (this.rating) {
        case 1:
        case 2:
          imageResId = R.drawable.rating_face_sad;
          break;
        case 3:
          imageResId = R.drawable.rating_face_confused;
          break;
        case 4:
          imageResId = R.drawable.rating_face_happy;
          break;
        case 5:
          break;
        default:
          throw new IllegalStateException("Rating value must be in range [1, 5]".toString());
      }

      faceImage.setImageResource(imageResId);
    } else {
      this.getBinding().faceImage.setImageResource(R.drawable.rating_face_in_love);
    }

    TextView messageText = this.getBinding().messageText;
    int messageResId;
    // Messages split between 3 and 4. Example: rating 4 gives the happy face, the love-you-too
    // message, the thanks description and the plain rate label.
    switch (this.rating) {
      case 1:
      case 2:
      case 3:
        messageResId = R.string.rating_sad_message;
        break;
      case 4:
      case 5:
        messageResId = R.string.feedback_we_love_you_too;
        break;
      default:
        throw new IllegalStateException("Rating value must be in range [1, 5]".toString());
    }

    messageText.setText(messageResId);
    TextView messageDescText = this.getBinding().messageDescText;
    int descriptionResId;
    switch (this.rating) {
      case 1:
      case 2:
      case 3:
        descriptionResId = R.string.rating_description_help_improve;
        break;
      case 4:
      case 5:
        descriptionResId = R.string.rating_thanks_for_feedback;
        break;
      default:
        throw new IllegalStateException("Rating value must be in range [1, 5]".toString());
    }

    messageDescText.setText(descriptionResId);
    RedistButton button = this.getBinding().button;
    int buttonTextResId;
    // Only rating 5 gets the Google Play button label.
    switch (this.rating) {
      case 1:
      case 2:
      case 3:
      case 4:
        buttonTextResId = R.string.rating_rate;
        break;
      case 5:
        buttonTextResId = R.string.rating_rate_google_play;
        break;
      default:
        throw new IllegalStateException("Rating value must be in range [1, 5]".toString());
    }

    String buttonText = this.getString(buttonTextResId);
    button.setText(buttonText);
  }

  /**
   * Builds a new list on each call, in order star1 to star5, which the take and takeLast counts
   * depend on.
   */
  public final List getStarViews() {
    ActivityRating3Binding binding = this.getBinding();
    StarView[] views = new StarView[]{binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
    return CollectionsKt.listOf((Object[])views);
  }

  @Override
  public final void onBackPressed() {
    // The custom transition is set right after finish so it applies to this activity's exit.
    this.finish();
    this.overridePendingTransition(R.anim.rating_3_animation_in, R.anim.rating_3_animation_out);
  }
}
