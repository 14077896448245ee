package geo;

import java.awt.Graphics;

/**
 * A vector with components x, y.
 */
public class Vecteur {
  public double x,y;

  /** Sets the vector to b - a. */
  public void MAJ(Pt a,Pt b){
    x=b.x-a.x;
    y=b.y-a.y;
  }

  /** Draws the vector as an arrow from o to o + v, with nom beside it. */
  public void trace(Pt o,String nom,Repere R,Graphics g){
    Segment s=new Segment();
    s.MAJ(o,o.translation(this));
    s.trace(nom,R,g);
    int xe=R.xe(s.b.x),ye=R.ye(s.b.y);
    // Angle taken in pixels, so the head follows the drawn line even when ux and uy differ.
    double a=Math.atan2(ye-R.ye(o.y),xe-R.xe(o.x));
    for(int c=-1;c<=1;c+=2){
      // Two strokes of 8 pixels, 0.4 radian either side of the line, pointing back from the tip.
      g.drawLine(xe,ye,xe-(int)Math.round(8*Math.cos(a+c*0.4)),
                 ye-(int)Math.round(8*Math.sin(a+c*0.4)));
    }
  }
}
