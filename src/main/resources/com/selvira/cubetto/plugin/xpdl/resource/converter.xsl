<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns the XML of XMLFactory.createXML into an XPDL 1.0 document, written to <model>.xpdl beside
  the XML: one WorkflowProcess for the model, an Activity for each object and a Transition for
  each E3Property of an object that refers to another object. Element names depend on the model
  type, so objects are told apart by their attributes: views carry left, presentations view.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="http://www.wfmc.org/2002/XPDL1.0">

  <xsl:template match="/*">
    <xsl:variable name="id" select="*[local-name() = 'id']"/>
    <xsl:variable name="name" select="*[local-name() = 'name']"/>
    <xsl:variable name="objects" select="*[@cubetto-id and not(@left) and not(@view)]"/>
    <xsl:result-document href="{replace(tokenize(document-uri(/), '/')[last()], '\.xml$', '')}.xpdl" indent="yes">
      <Package Id="{$id}" Name="{$name}">
        <PackageHeader>
          <XPDLVersion>1.0</XPDLVersion>
          <Vendor>Selvira</Vendor>
          <Created><xsl:value-of select="current-dateTime()"/></Created>
        </PackageHeader>
        <WorkflowProcesses>
          <WorkflowProcess Id="{$id}" Name="{$name}">
            <ProcessHeader/>
            <Activities>
              <xsl:for-each select="$objects">
                <Activity Id="{@cubetto-id}" Name="{@cubetto-name}">
                  <Implementation><No/></Implementation>
                </Activity>
              </xsl:for-each>
            </Activities>
            <Transitions>
              <xsl:for-each select="$objects">
                <xsl:variable name="from" select="@cubetto-id"/>
                <xsl:for-each select="*/*[local-name() = 'E3Property'][@value = $objects/@cubetto-id]">
                  <Transition Id="{@cubetto-id}" From="{$from}" To="{@value}"/>
                </xsl:for-each>
              </xsl:for-each>
            </Transitions>
          </WorkflowProcess>
        </WorkflowProcesses>
      </Package>
    </xsl:result-document>
  </xsl:template>
</xsl:stylesheet>
