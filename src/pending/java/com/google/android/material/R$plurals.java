/*
 * Holds one mutable static int identifier, named for a badge content-description plurals entry.
 */
package com.google.android.material;

public abstract class R$plurals {
  public static int mtrl_badge_content_description = 2131820545;
}
