// Stand-in for the portal UI library's StatefulButtonBase; only imported.
package com.sapportals.htmlb;

public class StatefulButtonBase {
}
