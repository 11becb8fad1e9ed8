/*
 * Collects JavaScript fragments and attaches them to the end of a page's form. The constructor
 * takes the form from the given page and at once registers a helper that looks up form elements by
 * id. Later scripts are added through the register methods, each under an id, with a generated id
 * when none is given.
 */
package net.sf.evmerix;

import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.JavascriptFragment;

import java.rmi.server.UID;

public class DppJavaScripts {
	private EvmeRix dynpage;
	private Form dynpageform;
	private DppJavaScripts(){}; //give me a dynpage to work on
	
	public DppJavaScripts(EvmeRix dynpage) {
		this.dynpage= dynpage;
		this.dynpageform	= dynpage.getForm();
		addDefaultJavaScript();
	}
	
	private void addDefaultJavaScript(){
		
		String script = "";
		script += " function getElementBySapID(elmId) { var funcName = htmlb_formid + '_getHtmlbElementId'; func = window[funcName];return eval(func(elmId)); } ";
		registerJavaScript("defaultPDKJavaScript", script);
		
	}
	
	public void registerJavaScript(String id, String script){
		dynpageform.addFormEndJavascript(new JavascriptFragment(id ,script));
	}
	
	public void registerJavaScript(String script){
		// Builds the id from a fresh UID with '-' and ':' replaced by '_', so each call gets its
		// own fragment id.
		String uniqueID = "script_"+new UID().toString().trim().replace('-','_').replace(':','_');
		registerJavaScript(uniqueID,script);
		
	}
	
	
	/**
	 * openCloseGroup sets 'none' only when display is 'block'; any other value, including an unset
	 * one, opens the element.
	 */
	public void addOpenCloseJavascript(){
		
		String script = "";
		
		script += " function openCloseGroup(name) { if (document.getElementById(name).style.display=='block')" +
				  "\tcloseGroup(name); else openGroup(name);} ";
		
		script  += " function openGroup(name) { document.getElementById(name).style.display='block';} ";
		
		script  += " function closeGroup(name) {\tdocument.getElementById(name).style.display='none';} " ;
		
		registerJavaScript(script);
		
		
	}
	
	
}
