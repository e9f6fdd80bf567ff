/*
 * Builds a horizontal row of five child views when constructed: three text views, this app's own
 * launcher icon, and an image loaded by key. Every size and margin is a design-unit constant
 * multiplied by the width or height scale, so the same layout adapts to the screen. The
 * constructor must store both scales before buildViews runs, because every measurement reads them.
 * No text is set here: the text views only get layout params and ids 0 to 2, and the two images
 * get ids 3 and 4.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;

public class AppInfoLayout
  extends LinearLayout
{
  /**
   * Context used to create every child and to look up the package icon.
   */
  private Context context;
  /**
   * Multiplier for horizontal sizes; for example, 1.5 turns the 70-unit icon side into 105 px.
   */
  private double widthScale;
  private double heightScale;
  
  public AppInfoLayout(Context paramContext, double paramDouble1, double paramDouble2)
  {
    super(paramContext);
    this.context = paramContext;
    this.widthScale = paramDouble1;
    this.heightScale = paramDouble2;
    // 0 is LinearLayout.HORIZONTAL, so the children sit side by side.
    setOrientation(0);
    buildViews();
  }
  
  private void buildViews()
  {
    TextView localTextView1 = new TextView(this.context);
    // Both -2 values are WRAP_CONTENT; with heightScale 2.0, the top margin below becomes 20 px.
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams1.topMargin = ((int)(10.0D * this.heightScale));
    localLayoutParams1.rightMargin = ((int)(24.0D * this.widthScale));
    localTextView1.setLayoutParams(localLayoutParams1);
    localTextView1.setId(0);
    addView(localTextView1);
    TextView localTextView2 = new TextView(this.context);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams2.rightMargin = ((int)(10.0D * this.widthScale));
    localLayoutParams2.topMargin = ((int)(10.0D * this.heightScale));
    localTextView2.setLayoutParams(localLayoutParams2);
    localTextView2.setId(1);
    addView(localTextView2);
    TextView localTextView3 = new TextView(this.context);
    // Width 0 with weight 1 makes this text view take all the width left over after its fixed-size
    // siblings.
    LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(0, -2, 1.0F);
    localLayoutParams3.topMargin = ((int)(10.0D * this.heightScale));
    localTextView3.setLayoutParams(localLayoutParams3);
    localTextView3.setId(2);
    addView(localTextView3);
    // The second argument is a width-scaled 10, computed the same way as the margins.
    RoundedImageView localRoundedImageView = new RoundedImageView(this.context, (int)(10.0D * this.widthScale));
    // Both sides use widthScale, which keeps the icon square even when the two scales differ.
    LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams((int)(70.0D * this.widthScale), (int)(70.0D * this.widthScale));
    localLayoutParams4.topMargin = ((int)(36.0D * this.heightScale));
    localRoundedImageView.setLayoutParams(localLayoutParams4);
    localRoundedImageView.setId(3);
    // Tapping the app icon hands off to StartAppClickListener.
    localRoundedImageView.setOnClickListener(new StartAppClickListener(this));
    try {
      // Loads the icon of this app's own package. A failed lookup is only printed, and the view is
      // still added without an image.
      Drawable localDrawable = this.context.getPackageManager().getApplicationIcon(this.context.getPackageName());
      Bitmap localBitmap = toBitmap(localDrawable);
      if (localBitmap != null) {
        localRoundedImageView.setImageBitmap(localBitmap);
      }
    }catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace();
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
    addView(localRoundedImageView);
    ImageView localImageView = new ImageView(this.context);
    LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams((int)(70.0D * this.widthScale), (int)(70.0D * this.widthScale));
    localLayoutParams5.topMargin = ((int)(36.0D * this.heightScale));
    localImageView.setLayoutParams(localLayoutParams5);
    localImageView.setId(4);
    // The second image is loaded at the same scaled square size; a null result leaves the view
    // empty but still in the row.
    Bitmap localBitmap = BitmapUtil.loadBitmap(this.context, ImageKeys.appInfoIcon, (int)(70.0D * this.widthScale), (int)(70.0D * this.widthScale), false);
    if (localBitmap != null) {
      localImageView.setImageBitmap(localBitmap);
    }
    addView(localImageView);
  }
  
  /**
   * Converts a drawable to a bitmap. A BitmapDrawable returns its backing bitmap directly; any
   * other drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size.
   */
  public Bitmap toBitmap(Drawable paramDrawable)
  {
    if ((paramDrawable instanceof BitmapDrawable)) {
      return ((BitmapDrawable)paramDrawable).getBitmap();
    }
    int i = paramDrawable.getIntrinsicWidth();
    // Drawables without an intrinsic size report -1. Clamping to 1 keeps Bitmap.createBitmap from
    // rejecting a non-positive dimension, so such a drawable yields a 1x1 bitmap.
    if (i <= 0) {
      i = 1;
    }
    int j = paramDrawable.getIntrinsicHeight();
    if (j <= 0) {
      j = 1;
    }
    Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localBitmap);
    // Bounds must be set before draw so that the drawable fills the whole canvas.
    paramDrawable.setBounds(0, 0, localCanvas.getWidth(), localCanvas.getHeight());
    paramDrawable.draw(localCanvas);
    return localBitmap;
  }
}
