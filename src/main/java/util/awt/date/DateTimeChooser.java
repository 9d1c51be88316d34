/*
 * Combines a JDateChooser for the day with a TimeChooser spinner for hour and minute, and getDate
 * merges the two into one Date. If it is built without a date, the spinner is disabled until a
 * date is first picked. At that point the spinner takes that date's time, once, because firstRun
 * is then cleared.
 */
package util.awt.date;

import com.toedter.calendar.JDateChooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DateTimeChooser extends JPanel {
  private static final long serialVersionUID = -1988580342159839168L;
  private JDateChooser dateChooser;
  private TimeChooser timeChooser;
  /**
   * Stays true until the first non-null date after a null start, so later picks leave the spinner
   * alone.
   */
  private boolean firstRun = true;

  public DateTimeChooser(Date date) {
    if (date == null) {
      dateChooser = new JDateChooser();
      // With a null argument the spinner starts at today's 00:00.
      timeChooser = new TimeChooser(date);
      timeChooser.setEnabled(false);
      dateChooser.getDateEditor().addPropertyChangeListener(
          new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
              if (firstRun) {
                if (dateChooser.getDate() != null) {
                  timeChooser.setEnabled(true);
                  // The spinner takes the picked Date; only its hour and minute matter to getDate.
                  timeChooser.getModel().setValue(
                      dateChooser.getDate());
                  firstRun = false;
                }
              }
            }
          });
    } else {
      dateChooser = new JDateChooser(date);
      timeChooser = new TimeChooser(date);
    }
    add(dateChooser);
    add(timeChooser);
  }

  /**
   * Takes the day, seconds and milliseconds from the date chooser and the hour and minute from the
   * spinner. A picked day at 09:05 with the spinner at 14:30 gives that day at 14:30. Both values
   * are read in the default time zone. With no date picked the result is null whatever the spinner
   * shows.
   */
  public Date getDate() {
    Date date = dateChooser.getDate();
    Date time = timeChooser.getDate();
    if (date == null) {
      return null;
    }
    System.out.println("Time: " + time);
    Calendar cal = Calendar.getInstance();
    cal.setTime(time);
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, hour);
    cal.set(Calendar.MINUTE, minute);
    return cal.getTime();
  }

  public JDateChooser getDateChooser() {
    return dateChooser;
  }

  /**
   * Demo starting empty: each date editor property change prints the merged date and puts it in
   * the label once it is non-null.
   */
  public static void main(String[] args) throws Exception {
    final DateTimeChooser comp = new DateTimeChooser(null);
    Runnable doWorkRunnable = new Runnable() {
      public void run() {
        JFrame frame = new JFrame();
        final JLabel label = new JLabel("Empty");
        try {
          JPanel panel = new JPanel();
          panel.add(comp);
          panel.add(label);
          frame.add(panel);
          comp.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
              System.out.println("PropertyChange");
            }
          });

          comp.getDateChooser().getDateEditor().addPropertyChangeListener(
              new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                  System.out.println("PropertyChange:Editor"
                      + comp.getDate());
                  if (comp.getDate() != null) {
                    label.setText(comp.getDate().toString());
                  }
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
