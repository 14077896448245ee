/*
 * Checks how homotran builds A1, A2 and A3 from A, reads its ratios from the text field, drags
 * points with the mouse and sets the cursor, and checks how Repere maps coordinates and how
 * PointLibre detects a nearby pixel. The helpers drive the panel by calling its listener methods
 * directly and paint into an image so pixels can be read.
 */
import static org.junit.Assert.*;

import geo.PointLibre;
import geo.Pt;
import geo.Repere;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs through homotran, then the rules of geo. The points are static
 * and shared by the tests: what is expected comes from their current values.
 */
public class homotranTest {
  static homotran p;

  @BeforeClass
  public static void ouvre(){
    p=new homotran();
    Frame f=new Frame();
    f.add(p);
    // addNotify makes the frame displayable without showing it, so the panel can be painted and
    // given a cursor.
    f.addNotify();
  }

  /**
   * Sizes the panel first, so the frame follows the requested size, then returns the painted image
   * for pixel checks.
   */
  static BufferedImage peint(int w,int h){
    p.setSize(w,h);
    BufferedImage b=new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
    p.paint(b.getGraphics());
    return b;
  }

  static MouseEvent souris(int id,int x,int y){
    return new MouseEvent(p,id,0,0,x,y,1,false);
  }

  /**
   * Imitates a click on the ok button after typing s.
   */
  static void ok(String s){
    p.tf.setText(s);
    p.actionPerformed(new ActionEvent(p.ok,ActionEvent.ACTION_PERFORMED,"Ok"));
  }

  static void egal(double x,double y,Pt m){
    assertEquals(x,m.x,1e-9);
    assertEquals(y,m.y,1e-9);
  }

  static boolean rouge(BufferedImage b,int xe,int ye){
    return b.getRGB(xe,ye)==Color.RED.getRGB();
  }

  @Test
  public void demarreEtDessine(){
    BufferedImage b=peint(600,600);
    PointLibre A=homotran.A,o1=homotran.O1,o2=homotran.O2;
    double k=p.rapport,k1=p.rapport1;
    double vx=homotran.ve.x-homotran.vo.x,vy=homotran.ve.y-homotran.vo.y;
    // A1 is A by the homothety of centre O1 and ratio rapport, A2 is A1 moved by ve - vo, and A3
    // is A by the homothety of centre O2 and ratio rapport1.
    egal(o1.x+k*(A.x-o1.x),o1.y+k*(A.y-o1.y),homotran.A1);
    egal(homotran.A1.x+vx,homotran.A1.y+vy,homotran.A2);
    egal(o2.x+k1*(A.x-o2.x),o2.y+k1*(A.y-o2.y),homotran.A3);
    assertTrue(rouge(b,homotran.R.xe(A.x),homotran.R.ye(A.y)));
  }

  @Test
  public void rapports(){
    peint(600,600);
    // Two numbers set both ratios, one number sets only rapport1, a bad second number keeps
    // rapport1, and text with no number changes neither; the field is rewritten from the ratios.
    ok("2 0.5");
    assertEquals(2,p.rapport,0);
    assertEquals(0.5,p.rapport1,0);
    assertEquals("2.0 0.5",p.tf.getText());
    ok("0.7");
    assertEquals(2,p.rapport,0);
    assertEquals(0.7,p.rapport1,0);
    ok("3 x");
    assertEquals(3,p.rapport,0);
    assertEquals(0.7,p.rapport1,0);
    ok("abc");
    ok("");
    assertEquals(3,p.rapport,0);
    assertEquals(0.7,p.rapport1,0);
    assertEquals("3.0 0.7",p.tf.getText());
  }

  @Test
  public void glisse(){
    peint(600,600);
    PointLibre A=homotran.A;
    PointLibre[] autres={homotran.B,homotran.C,homotran.O1,homotran.O2,
                         homotran.vo,homotran.ve};
    double ax=A.x,ay=A.y;
    double[] av=new double[12];
    for(int i=0;i<6;i++){
      av[2*i]=autres[i].x;
      av[2*i+1]=autres[i].y;
    }
    int xe=homotran.R.xe(ax),ye=homotran.R.ye(ay);
    p.mousePressed(souris(MouseEvent.MOUSE_PRESSED,xe,ye));
    p.mouseDragged(souris(MouseEvent.MOUSE_DRAGGED,xe+10,ye+10));
    p.mouseDragged(souris(MouseEvent.MOUSE_DRAGGED,xe+30,ye+20));
    p.mouseReleased(souris(MouseEvent.MOUSE_RELEASED,xe+30,ye+20));
    // At 600x600 a unit is 10 pixels, so a drag of 30 pixels right and 20 down moves A by +3 and
    // -2.
    assertEquals(ax+3,A.x,0.1);
    assertEquals(ay-2,A.y,0.1);
    assertFalse(A.deplace);
    for(int i=0;i<6;i++){
      egal(av[2*i],av[2*i+1],autres[i]);
      assertFalse(autres[i].deplace);
    }
  }

  @Test
  public void curseur(){
    peint(600,600);
    Repere R=homotran.R;
    p.mouseMoved(souris(MouseEvent.MOUSE_MOVED,R.xe(homotran.O2.x),
                        R.ye(homotran.O2.y)+4));
    assertEquals(Cursor.HAND_CURSOR,p.getCursor().getType());
    p.mouseMoved(souris(MouseEvent.MOUSE_MOVED,590,590));
    assertEquals(Cursor.DEFAULT_CURSOR,p.getCursor().getType());
  }

  @Test
  public void redimensionne(){
    peint(600,600);
    PointLibre A=homotran.A;
    double ax=A.x,ay=A.y;
    BufferedImage b=peint(800,400);
    egal(ax,ay,A);
    // After resizing, the origin is at the centre (400,200) and a unit is still 10 pixels.
    assertTrue(rouge(b,400+(int)Math.round(10*ax),200-(int)Math.round(10*ay)));
    assertEquals(800,homotran.R.XMAX);
    assertEquals(400,homotran.R.YMAX);
  }

  @Test
  public void repere(){
    Repere R=new Repere(300,200,600,400,10,20);
    // 300 + 2*10 = 320 and 200 - 1*20 = 180.
    assertEquals(320,R.xe(2));
    assertEquals(180,R.ye(1));
    assertEquals(2,R.x(320),1e-9);
    assertEquals(1,R.y(180),1e-9);
  }

  @Test
  public void zoneASonBord(){
    Repere R=new Repere(300,200,600,400,10,10);
    PointLibre m=new PointLibre(1,1);
    // The point sits at pixel (310,190): 5 pixels off is inside, 6 is outside.
    assertTrue(m.zone(315,185,R));
    assertFalse(m.zone(316,190,R));
    assertFalse(m.zone(310,184,R));
  }
}
