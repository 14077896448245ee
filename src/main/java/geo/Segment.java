package geo;

import java.awt.Graphics;

/**
 * The segment between two points.
 */
public class Segment {
  Pt a,b;

  public void MAJ(Pt a,Pt b){
    this.a=a;
    this.b=b;
  }

  /** Draws the line from a to b, with nom beside its middle. */
  public void trace(String nom,Repere R,Graphics g){
    g.drawLine(R.xe(a.x),R.ye(a.y),R.xe(b.x),R.ye(b.y));
    // a and b must be set by MAJ first; the name sits beside the midpoint.
    new Pt((a.x+b.x)/2,(a.y+b.y)/2).traceNom(nom,R,g);
  }
}
