package com.ibm.poskbd;

import com.ibm.poskbd.bus.EventListenerHelper;
import com.ibm.poskbd.bus.IBMPosKbdManager;
import com.ibm.poskbd.event.PosKbdEvent;
import com.ibm.poskbd.event.PosKbdListener;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * The <code>PosKbdManager</code> is the entry point of the library: it
 * finds the POS keyboards and tells its listeners of their connections.
 */
public abstract class PosKbdManager
{

  /**
   * Gets the static singleton <code>PosKbdManager</code>, which
   * aggregates the <code>PosKbdManager</code>s of all implementations.
   * 
   * @return the static singleton <code>PosKbdManager</code>.
   */
  public static synchronized PosKbdManager getPosKbdManager()
  {
    if (null == posKbdManager)
    {
      AggregatePosKbdManager aggMgr = new AggregatePosKbdManager();

      // the implementations ask for the singleton while they start
      posKbdManager = aggMgr;
      aggMgr.addPosKbdManager(IBMPosKbdManager.getInstance());
    }

    return posKbdManager;
  }


  /**
   * Looks for the keyboards again, and brings back the functions of
   * those that were disconnected.
   */
  public abstract void reinitialize();


  /**
   * Gets the <code>Keyboard</code>s found.
   * 
   * @return the <code>ListIterator</code> of the <code>Keyboard</code>s.
   */
  public abstract ListIterator getKeyboards();


  /**
   * Adds a <code>PosKbdListener</code>.
   * 
   * @param listener the <code>PosKbdListener</code>.
   */
  public abstract void addPosKbdListener(PosKbdListener listener);


  /**
   * Removes a <code>PosKbdListener</code>.
   * 
   * @param listener the <code>PosKbdListener</code>.
   */
  public abstract void removePosKbdListener(PosKbdListener listener);


  /**
   * Adds the <code>PosKbdManager</code>s named by a system property to
   * an <code>AggregatePosKbdManager</code>. The property holds class names
   * separated by commas; the static <code>getInstance()</code> of each
   * class gives its <code>PosKbdManager</code>. A class that can't be
   * loaded is skipped.
   * 
   * @param aggMgr the <code>AggregatePosKbdManager</code> to add to.
   * @param key the name of the system property.
   */
  protected static void reflectPosKbdManagers(
    AggregatePosKbdManager aggMgr, String key)
  {
    String names = System.getProperty(key, "");
    String[] classNames = names.split(",");

    for (int i = 0; i < classNames.length; i++)
    {
      String className = classNames[i].trim();
      if (className.length() == 0)
      {
        continue;
      }
      try
      {
        Method getInstance = Class.forName(className).getMethod("getInstance");
        aggMgr.addPosKbdManager((PosKbdManager) getInstance.invoke(null));
      }
      catch (Exception e)
      {
        System.err.println("PosKbdManager " + className + " skipped: " + e);
      }
    }
  }


  /**
   * The valid keyboards; <code>null</code> for no list.
   */
  protected static int[] validKbds = null;

  /**
   * The valid keyboards by vendor; <code>null</code> for no list.
   */
  protected static int[] validKbdsByVendor = null;

  /**
   * The valid keyboards by product; <code>null</code> for no list.
   */
  protected static int[] validKbdsByProduct = null;

  /**
   * The static singleton <code>PosKbdManager</code>.
   */
  private static PosKbdManager posKbdManager = null;


  /**
   * A <code>PosKbdManager</code> that passes on to the
   * <code>PosKbdManager</code>s added to it.
   */
  public static class AggregatePosKbdManager extends PosKbdManager
  {

    /**
     * Adds a <code>PosKbdManager</code>.
     * 
     * @param manager the <code>PosKbdManager</code>.
     */
    public void addPosKbdManager(PosKbdManager manager)
    {
      managers.add(manager);
    }


    /**
     * Reinitializes each <code>PosKbdManager</code>.
     */
    public void reinitialize()
    {
      for (Iterator i = managers.iterator(); i.hasNext();)
      {
        ((PosKbdManager) i.next()).reinitialize();
      }
    }


    /**
     * Gets the <code>Keyboard</code>s of all the
     * <code>PosKbdManager</code>s.
     * 
     * @return the <code>ListIterator</code> of the <code>Keyboard</code>s.
     */
    public ListIterator getKeyboards()
    {
      List keyboards = new Vector();
      for (Iterator i = managers.iterator(); i.hasNext();)
      {
        for (Iterator k = ((PosKbdManager) i.next()).getKeyboards();
          k.hasNext();)
        {
          keyboards.add(k.next());
        }
      }
      return keyboards.listIterator();
    }


    /**
     * Adds a <code>PosKbdListener</code> to each
     * <code>PosKbdManager</code>.
     * 
     * @param listener the <code>PosKbdListener</code>.
     */
    public void addPosKbdListener(PosKbdListener listener)
    {
      for (Iterator i = managers.iterator(); i.hasNext();)
      {
        ((PosKbdManager) i.next()).addPosKbdListener(listener);
      }
    }


    /**
     * Removes a <code>PosKbdListener</code> from each
     * <code>PosKbdManager</code>.
     * 
     * @param listener the <code>PosKbdListener</code>.
     */
    public void removePosKbdListener(PosKbdListener listener)
    {
      for (Iterator i = managers.iterator(); i.hasNext();)
      {
        ((PosKbdManager) i.next()).removePosKbdListener(listener);
      }
    }


    /** The <code>List</code> of <code>PosKbdManager</code>s. */
    private List managers = new Vector();

  }


  /**
   * Keeps the <code>PosKbdListener</code>s of a
   * <code>PosKbdManager</code> and delivers events to them.
   */
  public static class PosKbdListenerHelper
    extends EventListenerHelper
  {

    /**
     * Tells each <code>PosKbdListener</code> that a keyboard is
     * connected.
     * 
     * @param event the event naming the keyboard.
     */
    public void keyboardConnected(PosKbdEvent event)
    {
      for (Iterator i = getListeners().iterator(); i.hasNext();)
      {
        PosKbdListener luser = (PosKbdListener) i.next();
        luser.keyboardConnected(event);
      }
    }

  }

}
