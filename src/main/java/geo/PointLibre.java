package geo;

import java.awt.Graphics;

/**
 * A point that the mouse can drag while deplace is set.
 */
public class PointLibre extends Pt {
  public boolean deplace;

  public PointLibre(double x,double y){
    super(x,y);
  }

  /** True when the pixel (xe,ye) lies within 5 pixels of the point. */
  public boolean zone(int xe,int ye,Repere R){
    // A square box, not a circle, edges included: an offset of exactly 5 pixels on both axes still
    // counts as a hit.
    return Math.abs(xe-R.xe(x))<=5 && Math.abs(ye-R.ye(y))<=5;
  }

  /** Moves the point to the pixel (xe,ye) when deplace is set. */
  public void bouge(int xe,int ye,Repere R){
    // Without deplace set, a drag leaves the point where it is.
    if(deplace){
      x=R.x(xe);
      y=R.y(ye);
    }
  }

  /** Draws the point as a small filled disc, with its name. */
  public void trace(String nom,Repere R,Graphics g){
    g.fillOval(R.xe(x)-3,R.ye(y)-3,7,7);
    traceNom(nom,R,g);
  }
}
