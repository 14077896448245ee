/*
 * Draws triangle ABC together with three images: its homothetie image A1B1C1 about O1 with ratio
 * rapport, that image translated by the vector from vo to ve (A2B2C2), and its homothetie image
 * A3B3C3 about O2 with ratio rapport1. All geometry lives in static fields that are built on the
 * first paint. Every paint then recomputes the derived points from the seven draggable ones,
 * updates the segments and redraws into an off-screen image. Mouse handlers pick, drag and release
 * the draggable points and repaint, and the Ok button reads both ratios from the text field.
 */
import geo.PointLibre;
import geo.Pt;
import geo.Repere;
import geo.Segment;
import geo.Vecteur;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;

public class homotran extends Panel  implements MouseListener,
                                                            MouseMotionListener,
                                                            ActionListener {

  
  static final long serialVersionUID = 220922L;
  /**
   * All geometry is static and is created in the first paint call, so it is null until then and is
   * shared by every homotran instance.
   */
  static Repere R;
  static Image img;
  static Graphics g1;
  int gw,gh;
  static PointLibre vo,ve,O1,O2;
  static PointLibre A,B,C;
  static Vecteur v,A1A2,B1B2,C1C2;
  static Pt A1,B1,C1;
  static Pt A2,B2,C2,A3,B3,C3;              
  static Segment AB,BC,CA,A1B1,B1C1,C1A1,A2B2,B2C2,C2A2,A3B3,B3C3,C3A3,
    O1A,O1A1,O2A,O2A3,O1B,O1B1,O2B,O2B3,O1C,O1C1,O2C,O2C3;
  /**
   * These defaults match the text field's initial "1.5 0.8". actionPerformed replaces them.
   */
  double rapport=1.5,rapport1=0.8;
  TextField tf;
  Button ok;
 
  
  public homotran() {
    addMouseMotionListener(this);
    addMouseListener(this);
    add(new Label("rapport de h1 et de h2"));
    add(tf=new TextField("1.5 0.8",10));
    add(ok=new Button("Ok"));
    ok.addActionListener(this);
    setBackground(Color.WHITE);
  }
  
  
  /**
   * Returns b unchanged when a is null or not a number, so a bad entry keeps the previous value.
   */
  private double nombre(String a,double b){
    if(a!=null){
      try{
        b=Double.parseDouble(a);
      }catch(NumberFormatException e){};
    }
    return b;
  }
  
  /**
   * Skips AWT's default background clear before painting; paint covers the panel by copying its
   * buffer, which avoids flicker.
   */
  @Override
  public void update(Graphics g){
    paint(g);
  }
  
  @Override
  public void paint(Graphics g){
    // The buffer is rebuilt on the first paint and whenever the panel size changes. R and the
    // points are created only once, and afterwards R is just updated to the new size.
    if(img==null || gw!=getSize().width || gh!=getSize().height){
      gw=getSize().width;
      gh=getSize().height;
      img=createImage(gw,gh);
      g1=img.getGraphics();
      g1.setFont(new Font("Arial",Font.PLAIN,12));
      if(R==null){
        R = new Repere(gw/2,gh/2,gw,gh,10,10);
        vo=new PointLibre(-17,14.5);
        ve=new PointLibre(-12,12);
        v=new Vecteur();
        O1=new PointLibre(-2,-12.5);
        O2=new PointLibre(-12,4);
        
        A=new PointLibre(-1.5,-3.5);
        B=new PointLibre(4,-3.5);
        C=new PointLibre(4,-1);
        
        O1A=new Segment();
        O1A1=new Segment();
        A1A2=new Vecteur();
        O2A=new Segment();
        O2A3=new Segment();

        O1B=new Segment();
        O1B1=new Segment();
        B1B2=new Vecteur();
        O2B=new Segment();
        O2B3=new Segment();

        O1C=new Segment();
        O1C1=new Segment();
        C1C2=new Vecteur();
        O2C=new Segment();
        O2C3=new Segment();

        AB=new Segment();
        BC=new Segment();
        CA=new Segment();

        A1B1=new Segment();
        B1C1=new Segment();
        C1A1=new Segment();

        A2B2=new Segment();
        B2C2=new Segment();
        C2A2=new Segment();

        A3B3=new Segment();
        B3C3=new Segment();
        C3A3=new Segment();
        tf.setText(rapport+" "+rapport1);
      }else{
        R.MAJ(gw/2,gh/2,gw,gh,10,10);
      }
    }
    // Derived points are recomputed on every paint from the current positions of A, B, C, O1, O2,
    // vo and ve, so dragging any of these updates all three images.
    v.MAJ(vo, ve);
    A1=A.homothetie(O1, rapport);
    B1=B.homothetie(O1, rapport);
    C1=C.homothetie(O1, rapport);
    A2=A1.translation(v);
    B2=B1.translation(v);
    C2=C1.translation(v);
    A3=A.homothetie(O2,rapport1);
    B3=B.homothetie(O2,rapport1);
    C3=C.homothetie(O2,rapport1);
    
    O1A.MAJ(O1,A);
    O1A1.MAJ(O1,A1);
    // A1A2, B1B2 and C1C2 all take vo and ve, the same as v. They are traced from A1, B1 and C1 to
    // show the translation applied to each vertex.
    A1A2.MAJ(vo, ve);
    O2A3.MAJ(O2,A3);
    
    O1B.MAJ(O1,B);
    O1B1.MAJ(O1,B1);
    B1B2.MAJ(vo, ve);
    O2B3.MAJ(O2,B3);
    
    O1C.MAJ(O1,C);
    O1C1.MAJ(O1,C1);
    C1C2.MAJ(vo, ve);
    O2C3.MAJ(O2,C3);
    
    AB.MAJ(A,B);
    BC.MAJ(B,C);
    CA.MAJ(C,A);
    A1B1.MAJ(A1,B1);
    B1C1.MAJ(B1,C1);
    C1A1.MAJ(C1,A1);
    A2B2.MAJ(A2,B2);
    B2C2.MAJ(B2,C2);
    C2A2.MAJ(C2,A2);
    A3B3.MAJ(A3,B3);
    B3C3.MAJ(B3,C3);
    C3A3.MAJ(C3,A3);
    O2A.MAJ(O2, A);
    O2B.MAJ(O2, B);
    O2C.MAJ(O2, C);
    
    // Drawing order sets the layering: construction lines first, then the blue triangles, the
    // labels and the red draggable points, and the green triangle A3B3C3 last.
    g1.setColor(getBackground());
    g1.fillRect(0,0,R.XMAX,R.YMAX);
    g1.setColor(Color.YELLOW);
    O1A.trace("",R,g1);
    O1A1.trace("",R,g1);
    A1A2.trace(A1,"",R,g1);
    O1B.trace("",R,g1);
    O1B1.trace("",R,g1);
    B1B2.trace(B1,"",R,g1);
    O1C.trace("",R,g1);
    O1C1.trace("",R,g1);
    C1C2.trace(C1,"",R,g1);
    g1.setColor(Color.CYAN);
    O2A.trace("",R,g1);
    O2A3.trace("",R,g1);
    O2B.trace("",R,g1);
    O2B3.trace("",R,g1);
    O2C.trace("",R,g1);
    O2C3.trace("",R,g1);
    g1.setColor(Color.BLACK);
    R.cadre(g1);
    v.trace(vo,"v",R,g1);
    g1.setColor(Color.BLUE);
    AB.trace("",R,g1);
    BC.trace("",R,g1);
    CA.trace("",R,g1);
    A1B1.trace("",R, g1);
    B1C1.trace("",R, g1);
    C1A1.trace("",R, g1);
    A2B2.trace("",R, g1);
    B2C2.trace("",R, g1);
    C2A2.trace("",R, g1);

    A1.traceNom("A1",R,g1);
    B1.traceNom("B1",R, g1); 
    C1.traceNom("C1",R,g1);
    A2.traceNom("A2",R,g1);
    B2.traceNom("B2",R, g1); 
    C2.traceNom("C2",R,g1);
    A3.traceNom("A3",R,g1);
    B3.traceNom("B3",R,g1);
    C3.traceNom("C3",R,g1);
    g1.setColor(Color.RED);
    A.trace("A",R,g1);
    B.trace("B",R,g1);
    C.trace("C",R,g1);
    O1.trace("o1",R,g1);
    O2.trace("o2",R, g1);
    vo.trace("",R,g1);
    ve.trace("",R,g1);
    g1.setColor(Color.GREEN);
    A3B3.trace("", R,g1);
    B3C3.trace("", R,g1);
    C3A3.trace("", R,g1);
    // Copies the finished buffer to the screen in one step.
    g.drawImage(img,0,0,this);
  }
  
  public void actionPerformed(ActionEvent e) {
    double a = rapport, b = rapport1;
    if(e.getSource()==ok){
      String s = tf.getText().trim();
      int n = s.indexOf(' ');
      // With no space, the whole text sets only the second ratio: "2" keeps rapport and makes
      // rapport1 2.0.
      if(n == -1){
        b = nombre(s,b);
      }else{
        // the second ratio is only read if the first one is valid
        try{
          a = Double.parseDouble(s.substring(0,n));
          // substring(n) begins with the space, and parseDouble ignores surrounding whitespace, so
          // "1.5 0.8" gives b = 0.8. With "2 abc", a becomes 2 and b keeps its old value.
          b = Double.parseDouble(s.substring(n));
        }catch(NumberFormatException ex){};
      }
      rapport = a;
      rapport1 = b;
      // Writes back the values actually kept, for example "2.0 0.8" after entering "2 abc".
      tf.setText(rapport +" "+rapport1);
      repaint();
    }
  }
  
  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }
  
  public void mousePressed(MouseEvent e) {
    int xe=e.getX();
    int ye=e.getY();
    // Each condition assigns deplace, and the empty-bodied chain stops at the first point under
    // the pointer. At most one point is marked, checked in the order A, B, C, O1, O2, vo, ve, and
    // points after the hit are not touched.
    if(A.deplace=A.zone(xe,ye,R));
    else if(B.deplace=B.zone(xe,ye,R));
    else if(C.deplace=C.zone(xe,ye,R));
    else if(O1.deplace=O1.zone(xe,ye,R));
    else if(O2.deplace=O2.zone(xe,ye,R));
    else if(vo.deplace=vo.zone(xe,ye,R));
    else if(ve.deplace=ve.zone(xe,ye,R));
  }
  
  public void mouseReleased(MouseEvent e) {
    // Clearing every flag means a drag after release moves nothing until a new press marks a
    // point.
    A.deplace=B.deplace=C.deplace=O1.deplace=O2.deplace=vo.deplace=ve.deplace=false;
  }
  
  public void mouseDragged(MouseEvent e) {
    int xe,ye;
    xe=e.getX();
    ye=e.getY();
    // Every point receives the pointer position; mousePressed marked at most one of them through
    // deplace.
    A.bouge(xe,ye,R);
    B.bouge(xe,ye,R);
    C.bouge(xe,ye,R);
    O1.bouge(xe,ye,R);
    O2.bouge(xe,ye,R);
    vo.bouge(xe,ye,R);
    ve.bouge(xe,ye,R);
    repaint();
  }
  
  public void mouseMoved(MouseEvent e) {
    int xe,ye;
    // The points are null until the first paint, so pointer moves before then are ignored.
    if(A!=null){
      xe=e.getX();
      ye=e.getY();
      if( A.zone(xe,ye,R)
       || B.zone(xe,ye,R)
       || C.zone(xe,ye,R)
       || O1.zone(xe,ye,R)
       || O2.zone(xe,ye,R)
       || vo.zone(xe,ye,R)
       || ve.zone(xe,ye,R))setCursor(new Cursor(Cursor.HAND_CURSOR));
       else setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
    
  public static void main(String args[]){
    homotran p=new homotran();
    JFrame f=new JFrame("homot1c2");
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.add(p);
    // The panel fills the frame, and R is sized from the panel's actual size at its first paint.
    f.setSize(600,600);
    f.setVisible(true);
  }
}
