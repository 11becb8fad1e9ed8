// Stand-in for the portal UI library's PageException.
package com.sapportals.htmlb.page;

public class PageException extends Exception {
}
