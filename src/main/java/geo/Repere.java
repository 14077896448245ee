package geo;

import java.awt.Graphics;

/**
 * The frame that maps real coordinates to the panel's pixels: origin at
 * pixel (xo,yo), ux and uy pixels a unit, y pointing up.
 */
public class Repere {
  int xo,yo;
  public int XMAX,YMAX;
  double ux,uy;

  public Repere(int xo,int yo,int XMAX,int YMAX,double ux,double uy){
    MAJ(xo,yo,XMAX,YMAX,ux,uy);
  }

  public void MAJ(int xo,int yo,int XMAX,int YMAX,double ux,double uy){
    this.xo=xo;
    this.yo=yo;
    this.XMAX=XMAX;
    this.YMAX=YMAX;
    this.ux=ux;
    this.uy=uy;
  }

  /** The pixel column of the abscissa x. */
  public int xe(double x){
    return (int)Math.round(xo+x*ux);
  }

  /** The pixel row of the ordinate y. */
  public int ye(double y){
    // Minus because pixel rows grow downward: with yo=200 and uy=20, y=1 gives row 180.
    return (int)Math.round(yo-y*uy);
  }

  /** The abscissa of the pixel column xe. */
  public double x(int xe){
    // Inverse of xe without rounding, so x(xe(x)) can differ from x by up to half a pixel.
    return (xe-xo)/ux;
  }

  /** The ordinate of the pixel row ye. */
  public double y(int ye){
    return (yo-ye)/uy;
  }

  /** Draws the border of the drawing area. */
  public void cadre(Graphics g){
    // Less one so the right and bottom edges land on the last pixel column and row.
    g.drawRect(0,0,XMAX-1,YMAX-1);
  }
}
