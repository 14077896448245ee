package geo;

import java.awt.Graphics;

/**
 * A point with real coordinates x, y.
 */
public class Pt {
  public double x,y;

  public Pt(double x,double y){
    this.x=x;
    this.y=y;
  }

  /** The image by the homothety of centre o and ratio k: o + k(this - o). */
  public Pt homothetie(Pt o,double k){
    // With k=1 the result sits on this point, k=0 gives o, k=-1 the reflection through o.
    return new Pt(o.x+k*(x-o.x),o.y+k*(y-o.y));
  }

  /** The image by the translation of vector v: this + v. */
  public Pt translation(Vecteur v){
    return new Pt(x+v.x,y+v.y);
  }

  /** Writes nom beside the point, with no mark. */
  public void traceNom(String nom,Repere R,Graphics g){
    // Rows grow downward, so -5 puts the name above and right of the point.
    g.drawString(nom,R.xe(x)+5,R.ye(y)-5);
  }
}
