/*
 * Abstract holder for a settings form: two images, a save button, three sliders, two text inputs,
 * a preview card and a status text. Each is stored once in a final field by the constructor, which
 * registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView coverImage;

  public final Button saveButton;

  public final Slider volumeSlider;

  public final Slider brightnessSlider;

  public final ImageView previewImage;

  public final TextInputEditText nameInput;

  public final Slider opacitySlider;

  public final TextInputEditText noteInput;

  public final MaterialCardView previewCard;

  public final TextView statusText;

  static {
    ZERO = 0;
  }

  public SettingsFormBinding(View _root,
      ImageView coverImage, Button saveButton, Slider volumeSlider, Slider brightnessSlider,
      ImageView previewImage, TextInputEditText nameInput, Slider opacitySlider,
      TextInputEditText noteInput, MaterialCardView previewCard, TextView statusText) {
    // A null component and zero observable fields mean subclasses have nothing to rebind through
    // ViewDataBinding.
    super(null, _root, 0);
    this.coverImage = coverImage;
    this.saveButton = saveButton;
    this.volumeSlider = volumeSlider;
    this.brightnessSlider = brightnessSlider;
    this.previewImage = previewImage;
    this.nameInput = nameInput;
    this.opacitySlider = opacitySlider;
    this.noteInput = noteInput;
    this.previewCard = previewCard;
    this.statusText = statusText;
  }
}
