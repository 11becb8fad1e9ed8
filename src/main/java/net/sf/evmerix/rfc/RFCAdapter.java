package net.sf.evmerix.rfc;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO$Client;
import com.sap.mw.jco.JCO$Exception;
import com.sap.mw.jco.JCO$Function;
import com.sap.mw.jco.JCO$ParameterList;
import com.sap.mw.jco.JCO$Repository;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.jco.IJCOClientPoolEntry;
import com.sapportals.portal.prt.service.jco.IJCOClientService;

import java.util.ArrayList;

/**
 * Helper class for easier calling of a RFC function on the Backend.
 *
 */
public abstract class RFCAdapter {
	
	//JCO Function object;
	private JCO$Function function;
	
	//Pool entry 
	private IJCOClientPoolEntry poolEntry;

	//Connected client that execute() runs the function on
	private JCO$Client client;

    /**
     * Allows to store additional information about this class.
     */
	private ArrayList globals;

	
    //State of the class:
    // true  -- the function was found, execute may be invoked
    // false -- not initialized or already executed, execute is not allowed
    //
    private boolean validState = false;

    /**
     * Constructor for the RFCAdapter
     * @param request
     * @param systemName
     * @param functionName
     */
	public RFCAdapter(IPortalComponentRequest request, String systemName, String functionName) {
		// The JCo client service is looked up by its registered key.
		IJCOClientService jcs = (IJCOClientService)PortalRuntime.getRuntimeResources()
		.getService("com.sap.portal.runtime.application.jcoclient.jcoclient");
		
		// The pool entry stays held until execute() or finalize() releases it.
		poolEntry = jcs.getJCOClientPoolEntry(systemName, request);
		// If anything from here on throws, the pool entry is released and the exception
		// passed on.
		try {
			client = poolEntry.getJCOClient();
			client.connect();
			
			JCO$Repository repository = new JCO$Repository("rep", client);

			IFunctionTemplate functionTemplate = repository.getFunctionTemplate(functionName);
			if (functionTemplate != null) {
				function = functionTemplate.getFunction();
			}
			else {
				// An unknown function name is reported as a JCO$Exception from the constructor.
				throw new JCO$Exception(
						123,
						"Key",
						"Function not found.");
			}
		} catch (RuntimeException e) {
			poolEntry.release();
			poolEntry = null;
			throw e;
		}

		// Set valid as it could not be invalidated
        validState = true;
	}


	/**
	 * Method to retrieve the import parameters of the function
	 * 
	 * @return parameter list for setting the appropriate import parameters/
	 */
	public JCO$ParameterList getImportParameterList() {
		// Import parameters are only available before execute() has run.
		if (this.validState)
			return function.getImportParameterList(); 
		else
			throw new IllegalStateException("Can't get importParameterList in this state");
	}

	
	/**
	 * Executes the RFC call to the backend. The correct import parameters must 
	 * be set, else an exception could be thrown
	 * @return Object depending on the implementation of the {@link RFCAdapter#action(JCO$Function)} 
	 * @throws InvalidStateException
	 */
	public Object execute() throws InvalidStateException
	{
		//Chek if method is allowed to be called
		if (!this.validState)
			throw new InvalidStateException(
			"The adapter is not initialized correctly. Perhaps due to misconfigured system.");
			
		Object retVal = null;
		try {	
			//Run the function on the backend, then start the calculation
			client.execute(function);
			retVal = action(function);
		} catch( JCO$Exception jcoex ){ 
				//Throw a general exeception for now 
				throw new InvalidStateException(
						"Something went wrong when executing the function: "+
					    jcoex.getLocalizedMessage(), 
					    jcoex); 
		} finally {
			// Do some cleanup
			if (poolEntry != null) poolEntry.release();
			// Release happens in finally, so the adapter is single-use even when action() fails. A
			// later execute() or getImportParameterList() throws.
			poolEntry = null;
			//Function cannot be executed a second time
			this.validState = false;
		}
		// No exception thrown ?
		return retVal;
	}
	
	
	/**
	 * Releases the pool entry, if still held, when the object is
	 * garbage collected.
	 * @throws Throwable
	 */
	protected void finalize() throws Throwable {
		// This covers adapters whose execute() was never called.
		if (poolEntry != null) poolEntry.release();
		poolEntry = null;
	}

	/**
	 * Abstract method, which is implemented in the derived classes
     * @param function
     * @return Object depending on the implementation
     * @throws JCO$Exception
     */
    protected abstract Object action(JCO$Function function) throws JCO$Exception;

	/**
	 * Stores an additional value wrapped to the adapter.
	 * @param global
	 */
	public void addGlobal(Object global) {
	    // The list is created on the first add, so getGlobal() returns null until something is
	    // stored.
	    if (globals == null) {  
	    	globals = new ArrayList(10);
	    }
		globals.add(global);
	}
	
    /**
     * 
     * @param idx
     * @return Global value from the global array
     */
	public Object getGlobal(int idx) {
		// An index outside the stored range returns null rather than throwing.
		if (globals != null && 0 <= idx && idx < globals.size()) 
			return globals.get(idx); 
	    else return null;
	}
}
