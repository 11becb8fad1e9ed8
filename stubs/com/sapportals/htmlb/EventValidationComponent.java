// Stand-in for the portal UI library's EventValidationComponent; only imported.
package com.sapportals.htmlb;

public class EventValidationComponent {
}
