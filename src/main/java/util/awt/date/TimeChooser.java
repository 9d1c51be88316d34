/*
 * A JSpinner over a SpinnerDateModel with no bounds that shows and edits only hours and minutes in
 * "HH:mm" form. getDate returns the model's full Date, including the day and any seconds it
 * carries.
 */
package util.awt.date;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimeChooser extends JSpinner {
  private static final long serialVersionUID = -2624163529343224946L;

  public TimeChooser(Date time) {
    // Without a time the spinner starts at today's 00:00. Only the hour and minute are cleared, so
    // the current seconds and milliseconds stay in the value.
    if (time == null) {
      time = new Date();
      Calendar cal = Calendar.getInstance();
      cal.setTime(time);
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      time = cal.getTime();
    }
    // The last argument makes hour of day the model's starting step field.
    setModel(new SpinnerDateModel(time, null, null, Calendar.HOUR_OF_DAY));
    JSpinner.DateEditor de = new JSpinner.DateEditor(this, "HH:mm");
    setEditor(de);
  }

  public Date getDate() {
    return ((SpinnerDateModel) this.getModel()).getDate();
  }
  /**
   * Demo that prints the spinner's date on every change event and every property change.
   */
  public static void main(String[] args) throws Exception {
    final TimeChooser comp = new TimeChooser(new Date());
    Runnable doWorkRunnable = new Runnable() {
      public void run() {
        JFrame frame = new JFrame();
        final JLabel label = new JLabel("Empty");
        try {
          JPanel panel = new JPanel();
          panel.add(comp);
          panel.add(label);
          frame.add(panel);
          comp.addChangeListener(new ChangeListener() {
            
            @Override
            public void stateChanged(ChangeEvent evt) {
              System.out.println("ChangeListener: " + comp.getDate());
            }
          });
          comp.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
              System.out.println("PropertyChange: " + comp.getDate());
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
        frame.pack();
        frame.setVisible(true);
      }
    };
    SwingUtilities.invokeLater(doWorkRunnable);
  }

  
}
