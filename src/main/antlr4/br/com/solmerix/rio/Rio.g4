/*
 * The Rio script language. ScriptParser listens to the parse as it goes, so the rules are shaped
 * by the order of their events: the calls of a chain are siblings, and an assignment's variable
 * name ends before its right-hand side starts.
 */
grammar Rio;

script : expression* EOF ;

expression : assignment | invocation ;

assignment : variableAssignment ;

variableAssignment : variableName '=' invocation ;

variableName : ID ;

// A call on a component or variable, or a call without receiver, with the calls chained on it.
invocation : reference ('.' methodInvocation)+ | methodInvocation ('.' methodInvocation)* ;

reference : ID ;

methodInvocation : method '(' methodArgumentList? ')' ;

method : ID ;

methodArgumentList : (stringLiteral | reference) (',' (stringLiteral | reference))* ;

stringLiteral : STRING ;

ID : [a-zA-Z_] [a-zA-Z_0-9]* ;

STRING : '"' ~["\r\n]* '"' ;

WS : [ \t\r\n]+ -> skip ;
